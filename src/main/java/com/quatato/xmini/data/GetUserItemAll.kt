/*
 * Suspending ApiRepository extension that passes only classType to service.getUserItemAll and
 * returns its response directly.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.ItemInfoDo

suspend fun ApiRepository.getUserItemAll(classType: Int): ApiResponse<List<ItemInfoDo>> {
    return service.getUserItemAll(classType)
}
