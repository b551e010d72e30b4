/*
 * Sends the whole ids list in one ApiRepository.service.deleteText call, returning its
 * ApiResponse.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse

internal suspend fun deleteTextCall(ids: List<Int>): ApiResponse<String> {
    return ApiRepository.service.deleteText(ids)
}
