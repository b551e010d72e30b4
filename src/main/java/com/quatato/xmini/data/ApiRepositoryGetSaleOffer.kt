/*
 * Returns service's VIP sale offer response as is, taking no arguments.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.VipSaleDto

// 会员优惠信息
suspend fun ApiRepository.getSaleOffer(): ApiResponse<VipSaleDto> {
    return service.getSaleOffer()
}
