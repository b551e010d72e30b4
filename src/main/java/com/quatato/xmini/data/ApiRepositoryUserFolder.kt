/*
 * Fetches folder data for the given folder parameters by delegating to the shared API service,
 * with no caching, retry or error handling at this layer.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.ApiRepository.service
import com.quatato.xmini.data.bean.HandbookFolderDo
import com.quatato.xmini.data.param.FolderParam
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@Throws(ConnectException::class, SocketTimeoutException::class, UnknownHostException::class, Exception::class)
suspend fun userFolder(param: FolderParam): ApiResponse<HandbookFolderDo> {
    return service.userFolder(param)
}
