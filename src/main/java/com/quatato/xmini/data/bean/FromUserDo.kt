/*
 * Mutable record of three sender fields, defaulting to empty strings and zero.
 */
package com.quatato.xmini.data.bean

data class FromUserDo(
    var fromUserName: String = "",
    var fromUserHead: String = "",
    var fromUserId: Int = 0
)
