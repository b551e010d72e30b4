/*
 * Sends CodeParam unchanged to service and returns its String response.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.param.CodeParam

// 登录验证获取
suspend fun ApiRepository.getSmsCode(param: CodeParam): ApiResponse<String> {
    return service.getSmsCode(param)
}
