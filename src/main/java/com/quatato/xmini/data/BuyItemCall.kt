/*
 * Forwards itemId and saleType to ApiRepository.service.buyItem, returning its ApiResponse.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse

internal suspend fun buyItemCall(itemId: Int, saleType: Int): ApiResponse<String> {
    return ApiRepository.service.buyItem(itemId, saleType)
}
