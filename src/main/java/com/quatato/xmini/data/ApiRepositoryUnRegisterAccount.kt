/*
 * Calls the shared API service to unregister an account, passing no arguments, and returns the
 * service's response unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.ApiRepository.service
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@Throws(ConnectException::class, SocketTimeoutException::class, UnknownHostException::class, Exception::class)
suspend fun unRegisterAccount(): ApiResponse<String> {
    return service.unRegisterAccount()
}
