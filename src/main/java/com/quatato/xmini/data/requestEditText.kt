/*
 * Passes the HandbookParam straight to editText and hands back its TaskRewardDto response without
 * inspecting it.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.TaskRewardDto
import com.quatato.xmini.data.param.HandbookParam

internal suspend fun requestEditText(param: HandbookParam): ApiResponse<TaskRewardDto> {
    return ApiRepository.service.editText(param)
}
