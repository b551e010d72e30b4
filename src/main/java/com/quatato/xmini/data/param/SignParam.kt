/*
 * Sign-in request holding a day value and an ad-watch flag stored as an Int.
 */
package com.quatato.xmini.data.param

data class SignParam(
    var day: Int = 0,             // 签到天数标识
    var isWatchAd: Int = 0        // 是否观看广告
)
