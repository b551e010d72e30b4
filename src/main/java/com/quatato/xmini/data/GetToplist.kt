/*
 * Suspending ApiRepository extension that passes textId, page and pageSize in the same order to
 * service.getToplist and returns its result.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.CommentDo

suspend fun ApiRepository.getToplist(
    textId: Int,
    page: Int,
    pageSize: Int
): ApiResponse<List<CommentDo>> {
    return service.getToplist(textId,page,pageSize)
}
