/*
 * Forwards a task parameter object to the shared API service's task call and returns its
 * string-typed response without inspecting or changing it.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.ApiRepository.service
import com.quatato.xmini.data.bean.TaskParam
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@Throws(ConnectException::class, SocketTimeoutException::class, UnknownHostException::class, Exception::class)
suspend fun userTaskCall(param: TaskParam): ApiResponse<String> {
    return service.userTaskCall(param)
}
