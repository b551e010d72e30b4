/*
 * Hands the TextIdParam to ApiRepository.service.addLike and returns its TaskRewardDto ApiResponse
 * without any added handling.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.TaskRewardDto
import com.quatato.xmini.data.param.TextIdParam

internal suspend fun addLikeCall(param: TextIdParam): ApiResponse<TaskRewardDto> {
    return ApiRepository.service.addLike(param)
}
