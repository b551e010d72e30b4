/*
 * Sends a third-party login request through the shared API service and hands back its wrapped
 * login data as is.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.ApiRepository.service
import com.quatato.xmini.data.bean.AppUserLoginDto
import com.quatato.xmini.data.param.ThirdLoginParam
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Nothing here catches errors, so any exception from the service call reaches the caller.
 */
@Throws(ConnectException::class, SocketTimeoutException::class, UnknownHostException::class, Exception::class)
suspend fun thirdLogin(param: ThirdLoginParam): ApiResponse<AppUserLoginDto> {
    return service.thirdLogin(param)
}
