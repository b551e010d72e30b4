/*
 * Mutable holder pairing two background strings with an optional VipGoodsDo, null when absent.
 */
package com.quatato.xmini.data.bean

data class VipSaleDto(
    var floatBg:String = "",
    var popupBg:String = "",
    var goodsVo:VipGoodsDo? = null
)
