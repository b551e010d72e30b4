/*
 * Looks up another user's extended profile by user id through the shared API service.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.UserExtInfo

/**
 * 获取其他用户个性资料
 */
suspend fun otherUserExtInfo(userId: Int): ApiResponse<UserExtInfo> {
    return ApiRepository.service.otherUserExtInfo(userId)
}
