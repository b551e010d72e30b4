/*
 * Seven mutable string fields, each defaulting to empty, so an instance can be built without
 * arguments.
 */
package com.quatato.xmini.data.bean

data class WxResultDTO(
    var appId: String = "",
    var nonceStr: String = "",
    var packageValue: String = "",
    var partnerId: String = "",
    var prepayId: String = "",
    var sign: String = "",
    var timeStamp: String = ""
)
