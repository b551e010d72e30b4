/*
 * Mutable holder for one message type, defaulting to 0.
 */
package com.quatato.xmini.data.param

data class MsgTypeParam(var msgType: Int = 0)
