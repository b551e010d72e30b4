/*
 * Suspending ApiRepository extension that forwards classType and tableId to service.getUserItem
 * and returns its list response unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.ItemInfoDo

suspend fun ApiRepository.getUserItem(classType: Int, tableId: Int): ApiResponse<List<ItemInfoDo>> {
    return service.getUserItem(classType,tableId)
}
