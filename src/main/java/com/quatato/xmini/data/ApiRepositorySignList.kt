/*
 * Calls the shared Api service's signList with no arguments and returns its response unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.SignDto

suspend fun ApiRepository.signList(): ApiResponse<List<SignDto>> {
    return service.signList()
}
