/*
 * Passes hbId straight to the shared, lazily created Api service and returns its ApiResponse
 * unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse

suspend fun ApiRepository.recommend(
    hbId: Long
): ApiResponse<String> {
    return service.recommend(hbId)
}
