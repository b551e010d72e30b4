/*
 * Forwards the id list to the shared Api service as given; an empty list is not filtered out.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse

suspend fun ApiRepository.removeFav(ids: List<Int>): ApiResponse<String> {
    return ApiRepository.service.removeFav(ids)
}
