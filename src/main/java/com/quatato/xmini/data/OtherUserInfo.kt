/*
 * Looks up another user's info by user id through the shared API service.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.FindResultDo

/**
 * 获取其他用户信息
 */
suspend fun otherUserInfo(userId: Int): ApiResponse<FindResultDo> {
    return ApiRepository.service.otherUserInfo(userId)
}
