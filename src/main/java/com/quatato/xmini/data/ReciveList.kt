/*
 * Fetches one page of received messages of the given type from the shared API service.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.MessageInfoDo

suspend fun reciveList(
    type: Int,
    page: Int,
    pageSize: Int
): ApiResponse<List<MessageInfoDo>> {
    return ApiRepository.service.reciveList(type, page, pageSize)
}
