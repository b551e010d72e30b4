/*
 * Suspending ApiRepository extension that forwards page and pageSize to service.getUserCommentList
 * and returns its paged response directly.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.UserHandbookDo

suspend fun ApiRepository.getUserCommentList(page:Int,pageSize:Int): ApiResponse<List<UserHandbookDo>> {
    return service.getUserCommentList(page, pageSize)
}
