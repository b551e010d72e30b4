/*
 * Mutable user record whose no-argument form holds placeholder values, such as id -999 and the
 * default nickname; VIP status is derived from vipType, so 0 gives false and 1 gives true.
 */
package com.quatato.xmini.data.bean

data class UserInfoDo(
    var avatar: String = "",
    var bookPwd: String = "",
    var city: String = "未知",
    var clientInfo: String = "",
    var gold: Int = 0,
    var id: Int = -999,
    var nickId: String = "??????",
    var nickName: String = "游客",
    var phone: String = "",
    var registerType: Int = 0,
    var status: Int = 0,
    var userSign: String = "",
    var vipTime: String = "",
    var vipType: Int = 0,
    var officialType: Int = 0,
    var headFrameId: Long = 0,
    var medalId: Long = 0,
) {
    /** 是否是 VIP，根据 vipType 判断 */
    fun isVip(): Boolean = vipType > 0
    val isVip: Boolean @JvmName("isVipProperty") get() = isVip()
}
