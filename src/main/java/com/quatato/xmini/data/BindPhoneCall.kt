/*
 * Passes the BindPhoneParam to ApiRepository.service.bindPhone and returns its String ApiResponse
 * unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.param.BindPhoneParam

internal suspend fun bindPhoneCall(param: BindPhoneParam): ApiResponse<String> {
    return ApiRepository.service.bindPhone(param)
}
