/*
 * Request parameters for paying for a VIP product identified by goodsId.
 */
package com.quatato.xmini.data.bean

data class VipPayParam(
    var goodsId: Long = 0,
    var payType: Int = 0, //支付方式
    var orderPath: String = "", //支付入口
    var orderChannel: String = "",
    )
