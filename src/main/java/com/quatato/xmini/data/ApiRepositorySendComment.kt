/*
 * Sends a SendCommentParam through the shared, lazily created Api service and returns the typed
 * response.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.SendCommentDto
import com.quatato.xmini.data.param.SendCommentParam

/**
 * The result is an ApiResponse<SendCommentDto>, not a String.
 */
suspend fun ApiRepository.sendComment(
    param: SendCommentParam
): ApiResponse<SendCommentDto> {
    return service.sendComment(param)
}
