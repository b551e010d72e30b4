/*
 * Passes id to ApiRepository.service.deleteComment and returns its String ApiResponse.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse

internal suspend fun deleteCommentCall(id: Int): ApiResponse<String> {
    return ApiRepository.service.deleteComment(id)
}
