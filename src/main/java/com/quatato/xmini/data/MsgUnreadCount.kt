/*
 * Returns the unread message counts straight from the shared API service call.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.MessageCountDo

/**
 * 获取消息数量
 */
suspend fun msgUnreadCount(): ApiResponse<MessageCountDo> {
    return ApiRepository.service.msgUnreadCount()
}
