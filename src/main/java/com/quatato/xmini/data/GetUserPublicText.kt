/*
 * Suspending ApiRepository extension that passes userId, page, pageSize and queryType in order to
 * service.getUserPublicText and returns its response.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.StarHandbookBean

suspend fun ApiRepository.getUserPublicText(userId: Int,page:Int,pageSize:Int,queryType:Int): ApiResponse<List<StarHandbookBean>> {
    return service.getUserPublicText(userId,page,pageSize,queryType)
}
