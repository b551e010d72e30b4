/*
 * Fetches one page of square data for tabId, forwarding tabId, page and pageSize unchanged to
 * service.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.StarHandbookBean

// 获取首页广场数据
suspend fun ApiRepository.getSquare(
    tabId: Int,
    page: Int,
    pageSize: Int
): ApiResponse<List<StarHandbookBean>> {
    return service.getSquare(tabId, page, pageSize)
}
