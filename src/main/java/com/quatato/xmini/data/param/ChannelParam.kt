/*
 * Wraps a single channelName string, empty unless set after construction.
 */
package com.quatato.xmini.data.param

data class ChannelParam(
    var channelName:String = ""
)
