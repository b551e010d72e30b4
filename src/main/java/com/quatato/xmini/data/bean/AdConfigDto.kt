/*
 * Holds the ad settings and returns the ad id for a slot position, giving an empty id once that
 * position's daily view count, read through MMKVHelper, reaches its limit.
 */
package com.quatato.xmini.data.bean

import android.util.Log
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.helper.MMKVHelper

data class AdConfigDto(
    var passMode: Int = 0,// 免广模式
    var splashShowCount: Int = 0,// 开屏广告显示次数
    var chaPingShowCount: Int = 0,// 插屏广告显示次数
    // 广告配置
    var adList: List<AdConfigDo> ?=null
) {


    /**
     * True only when passMode equals the ordinal of FUNC_STATUS.DISABLE.
     */
    fun isPassMode() = passMode == StaticConfig.FUNC_STATUS.DISABLE.ordinal

    /**
     * Returns "" when adList is null or has no entry for pos; with adExtra "3" and a day count of
     * 3 it also returns "".
     */
    fun getAdIdByPos(pos: Int): String {
        adList?.also { list ->
            adList!!.firstOrNull { it.adPos == pos }?.let {
                // A blank or non-numeric adExtra becomes -1, which skips the limit check.
                val limit = if (it != null) it.adExtra.toIntOrNull() ?: -1 else -1
                if (limit >= 0) {
                    // Each position has its own counter, e.g. "ad_pos_day_count_2".
                    val key = "ad_pos_day_count_${pos}"
                    MMKVHelper.getInstance().getOneDayCount(key).also {
                        if (it >= limit) {
                            Log.i(
                                "AdConfigDto",
                                "getAdIdByPos: 观看次数超过每日限制: key:$key value:$it dayLimit:$limit"
                            )
                            return ""
                        }
                    }
                }
                return it?.adId ?: ""
            }
        } ?: return ""

        return ""
    }


}
