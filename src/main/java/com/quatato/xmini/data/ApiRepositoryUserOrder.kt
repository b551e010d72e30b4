/*
 * Submits a payment parameter object to the shared API service's order call and returns the
 * wrapped order-success data.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.ApiRepository.service
import com.quatato.xmini.data.bean.VipOrderSuccessDto
import com.quatato.xmini.data.bean.VipPayParam
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Exceptions from the service call are not caught here.
 */
@Throws(ConnectException::class, SocketTimeoutException::class, UnknownHostException::class, Exception::class)
suspend fun userOrder(param: VipPayParam): ApiResponse<VipOrderSuccessDto> {
    return service.userOrder(param)
}
