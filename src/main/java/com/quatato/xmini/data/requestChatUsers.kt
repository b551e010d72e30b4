/*
 * Suspends while passing type, page and pageSize unchanged to getChatUsers, returning its response
 * as received.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.ChatMessageDo

internal suspend fun requestChatUsers(type:Int, page: Int, pageSize: Int): ApiResponse<List<ChatMessageDo>> {
    return ApiRepository.service.getChatUsers(type, page, pageSize)
}
