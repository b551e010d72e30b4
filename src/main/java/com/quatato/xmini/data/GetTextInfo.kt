/*
 * Suspending ApiRepository extension that forwards textId to service.getTextInfo and returns its
 * ApiResponse unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.HandbookDetailInfoDo

suspend fun ApiRepository.getTextInfo(textId: Int): ApiResponse<HandbookDetailInfoDo> {
    return service.getTextInfo(textId)
}
