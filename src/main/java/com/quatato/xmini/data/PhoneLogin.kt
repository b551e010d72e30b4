/*
 * Submits phone login parameters to the shared API service and returns the resulting login data.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.AppUserLoginDto
import com.quatato.xmini.data.param.PhoneLoginParam

suspend fun phoneLogin(param: PhoneLoginParam): ApiResponse<AppUserLoginDto> {
    return ApiRepository.service.phoneLogin(param)
}
