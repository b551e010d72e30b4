/*
 * Requests one page of a watch list from the shared API service.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.ApiRepository.service
import com.quatato.xmini.data.bean.FindResultDo
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * page, pageSize and userId go to the service unchanged; userId may be null, and no range checks
 * are made here.
 */
@Throws(ConnectException::class, SocketTimeoutException::class, UnknownHostException::class, Exception::class)
suspend fun watchList(page: Int, pageSize: Int, userId: Int?): ApiResponse<List<FindResultDo>> {
    return service.watchList(page, pageSize, userId)
}
