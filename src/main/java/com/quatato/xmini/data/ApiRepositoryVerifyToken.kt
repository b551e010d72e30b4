/*
 * Checks a token by sending the verify parameters to the shared API service; the reply has the
 * same login data type as third-party login.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.ApiRepository.service
import com.quatato.xmini.data.bean.AppUserLoginDto
import com.quatato.xmini.data.param.VerifyTokenParam
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@Throws(ConnectException::class, SocketTimeoutException::class, UnknownHostException::class, Exception::class)
suspend fun verifyToken(param: VerifyTokenParam): ApiResponse<AppUserLoginDto> {
    return service.verifyToken(param)
}
