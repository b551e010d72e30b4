/*
 * Delegates a sign request to the shared API service and returns its string-typed response;
 * failures from the call reach the caller uncaught.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.ApiRepository.service
import com.quatato.xmini.data.param.SignParam
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@Throws(ConnectException::class, SocketTimeoutException::class, UnknownHostException::class, Exception::class)
suspend fun userSign(param: SignParam): ApiResponse<String> {
    return service.userSign(param)
}
