/*
 * Holds one ranking-list row with user display data and rank fields; every field defaults to zero
 * or empty, so it can be built without arguments.
 */
package com.quatato.xmini.data.bean

data class RankItemDo(
    var avatar: String = "",
    var id: Int = 0,
    var nickName: String = "",
    var rankIndex: Int = 0,
    var rankNum: Int = 0,
    var rankType: Int = 0,
    var userId: Int = 0,
    var nickId: String = "",
    var city: String = "",
    var isWatch: Int = 0,
    var vipType: Int = 0,
    var headFrameId: Long = 0
)
