/*
 * Returns the VIP goods list straight from the shared API service call.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.VipGoodsDo

suspend fun goodsList(): ApiResponse<List<VipGoodsDo>> {
    return ApiRepository.service.goodsList()
}
