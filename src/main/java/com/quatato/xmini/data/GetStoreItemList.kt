/*
 * Suspending ApiRepository extension that passes type, tagId, page and pageSize unchanged to
 * service and returns its response as is.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.ItemInfoDo

suspend fun ApiRepository.getStoreItemList(
    type: Int,
    tagId: Int,
    page: Int,
    pageSize: Int
): ApiResponse<List<ItemInfoDo>> {
    return service.getStoreItemList(type, tagId, page, pageSize)
}
