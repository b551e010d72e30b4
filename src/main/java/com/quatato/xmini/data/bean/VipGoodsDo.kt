/*
 * Describes one VIP product and derives two display values from it: a price-unit suffix built from
 * timeType and length, and a buy-tips string resource chosen by the activity type held in the last
 * four digits of id.
 */
package com.quatato.xmini.data.bean

import cn.hutool.core.util.ObjectUtil
import com.quatato.xmini.R
import com.quatato.xmini.data.StaticConfig

data class VipGoodsDo(
    var id: Long = 0,
    var discountPrice: Int = 0,// 活动价
    var discountType: Int = 0, // 活动类型
    var goodsLeftTime: Long = 0, //倒计时剩余
    var label: String = "", //名称左侧标签
    var length: Int = 0,  //时长
    var name: String = "", //名称
    var activityDesc: String = "", //活动描述
    var orderIndex: Int = 0,//排序
    var orignPrice: Int = 0, //原价
    var timeType: Int = 0,  //1天 2周 3月 4季 5年 6永久
    var reducePrice: Int = 0,
    ) {

    // 组合商品id的后四位为活动类型
    fun getDiscountType(complexGoodsId: Long): Long {
        // Remainder by 10000 keeps the last four decimal digits, e.g. 12340005 gives 5; a negative
        // id gives a negative result.
        return (complexGoodsId) % 10000
    }


    fun getUnitStr(): String {
        val unitStr = when (timeType) {
            1 -> "天"
            2 -> "周"
            3 -> "月"
            4 -> "季"
            5 -> "年"
            6 -> "永久"
            else -> ""
        }
        // Example: timeType 3 with length 6 gives " / 6月"; length 1 or timeType 6 drops the
        // number, and an unknown timeType leaves " / ".
        return if (ObjectUtil.isNotNull(length) && length > 1 && timeType != 6) " / $length$unitStr" else " / $unitStr"
    }

    fun getBuyTipsText(): Int {
        // Default kept when the id's activity type matches no branch below.
        var buyTipsText = R.string.buy_tips_first_24h
        // Reads the type from id, not from the discountType field; both activity types share one
        // string.
        when (getDiscountType(id).toInt()) {
            StaticConfig.VIP_GOODS_TYPE.USER_GOODS_SHOW_TYPE_FIRST_OUT24H -> buyTipsText = R.string.buy_tips_first_out_24h
            StaticConfig.VIP_GOODS_TYPE.USER_GOODS_SHOW_TYPE_RENEW24H -> buyTipsText = R.string.buy_tips_renew_24h
            StaticConfig.VIP_GOODS_TYPE.USER_GOODS_SHOW_TYPE_RENEW_OUT24H -> buyTipsText = R.string.buy_tips_renew_out_24h
            StaticConfig.VIP_GOODS_TYPE.USER_GOODS_SHOW_TYPE_QUIT_RENEW_24H -> buyTipsText = R.string.buy_tips_quit_renew_24h
            StaticConfig.VIP_GOODS_TYPE.USER_GOODS_SHOW_TYPE_QUIT_FIRST_24H -> buyTipsText = R.string.buy_tips_quit_first_24h
            StaticConfig.VIP_GOODS_TYPE.ACTIVITY_GOODS_FIRST -> buyTipsText = R.string.buy_tips_activity
            StaticConfig.VIP_GOODS_TYPE.ACTIVITY_GOODS_SECOND -> buyTipsText = R.string.buy_tips_activity

        }
        return buyTipsText

    }
}
