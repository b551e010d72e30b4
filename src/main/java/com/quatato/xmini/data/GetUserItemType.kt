/*
 * Suspending ApiRepository extension that forwards classType to service.getUserItemType and
 * returns the resulting UserItemClassifyDo list response.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.UserItemClassifyDo

suspend fun ApiRepository.getUserItemType(classType: Int): ApiResponse<List<UserItemClassifyDo>> {
    return service.getUserItemType(classType)
}
