/*
 * Forwards logout to the shared API service and returns its response unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse

suspend fun logout(): ApiResponse<String> {
    return ApiRepository.service.logout()
}
