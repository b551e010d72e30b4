/*
 * Fetches one page of the like list by passing page and pageSize unchanged to service.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.UserHandbookDo

// 我点赞的卡片列表
suspend fun ApiRepository.getLikeList(
    page: Int,
    pageSize: Int
): ApiResponse<List<UserHandbookDo>> {
    return service.getLikeList(page, pageSize)
}
