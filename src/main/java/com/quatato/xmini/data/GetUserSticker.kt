/*
 * Fetches one page of the user's sticker classifications from the shared API service.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.StickerClassifyDo

suspend fun getUserSticker(page: Int, pageSize: Int): ApiResponse<List<StickerClassifyDo>> {
    return ApiRepository.service.getUserSticker(page, pageSize)
}
