/*
 * Fetches one page of subscribed users' StarHandbookBean items, forwarding page and pageSize to
 * service unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.StarHandbookBean

// 我关注的用户卡片列表
suspend fun ApiRepository.getMySubStarHandbook(
    page: Int,
    pageSize: Int
): ApiResponse<List<StarHandbookBean>> {
    return service.getMySubStarHandbook(page, pageSize)
}
