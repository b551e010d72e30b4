/*
 * Forwards the id list to the shared Api service as given; the ApiResponse is returned unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse

suspend fun ApiRepository.removeFollow(ids: List<Int>): ApiResponse<String> {
    return ApiRepository.service.removeFollow(ids)
}
