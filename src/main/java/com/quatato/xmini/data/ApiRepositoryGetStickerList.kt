/*
 * Fetches one page of sub-categories for tagId, forwarding tagId, page and pageSize unchanged to
 * service.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.StickerClassifyDo

// 查询所有子分类
suspend fun ApiRepository.getStickerList(
    tagId: Int,
    page: Int,
    pageSize: Int
): ApiResponse<List<StickerClassifyDo>> {
    return service.getStickerList(tagId, page, pageSize)
}
