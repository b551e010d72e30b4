/*
 * Forwards sValue, page and pageSize unchanged to ApiRepository.service.atList and returns its
 * FindResultDo list ApiResponse.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.FindResultDo

internal suspend fun atListCall(
    sValue: String,
    page: Int,
    pageSize: Int
): ApiResponse<List<FindResultDo>> {
    return ApiRepository.service.atList(sValue, page, pageSize)
}
