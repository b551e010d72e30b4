/*
 * Holds the payment data returned for a VIP order, split by payment type.
 */
package com.quatato.xmini.data.bean

data class VipOrderSuccessDto(
    var aliPayResult: String = "",
    var payType: Int = 0, //1微信2支付宝
    var wxResult: WxResultDTO? = null,
)
