/*
 * Suspends while ApiRepository.service.addBlack handles the InterdictionParam, returning its
 * String ApiResponse unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.param.InterdictionParam

internal suspend fun addBlackCall(param: InterdictionParam): ApiResponse<String> {
    return ApiRepository.service.addBlack(param)
}
