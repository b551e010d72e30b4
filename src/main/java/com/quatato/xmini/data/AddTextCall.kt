/*
 * Hands the HandbookParam to ApiRepository.service.addText and returns its TaskRewardDto
 * ApiResponse with no extra processing.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.TaskRewardDto
import com.quatato.xmini.data.param.HandbookParam

internal suspend fun addTextCall(param: HandbookParam): ApiResponse<TaskRewardDto> {
    return ApiRepository.service.addText(param)
}
