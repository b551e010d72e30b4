/*
 * Passes the TextIdParam straight to ApiRepository.service.addFav and returns its String
 * ApiResponse.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.param.TextIdParam

internal suspend fun addFavCall(param: TextIdParam): ApiResponse<String> {
    return ApiRepository.service.addFav(param)
}
