/*
 * One ad slot entry; AdConfigDto reads adExtra as a daily view cap.
 */
package com.quatato.xmini.data.bean

data class AdConfigDo(
    var adExtra: String = "",// 每日观看次数上限
    var adId: String = "",
    var adPos: Int = 0,
    var adStatus: Int = 0,
)
