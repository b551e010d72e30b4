/*
 * Forwards stickerId and saleType to ApiRepository.service.buySticker, returning its String
 * ApiResponse.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse

internal suspend fun buyStickerCall(stickerId: Int, saleType: Int): ApiResponse<String> {
    return ApiRepository.service.buySticker(stickerId, saleType)
}
