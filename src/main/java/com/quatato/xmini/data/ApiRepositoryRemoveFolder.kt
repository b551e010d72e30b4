/*
 * Forwards the folder id list to the shared Api service as given, without checks or filtering.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse

suspend fun ApiRepository.removeFolder(ids: List<Int>): ApiResponse<String> {
    return ApiRepository.service.removeFolder(ids)
}
