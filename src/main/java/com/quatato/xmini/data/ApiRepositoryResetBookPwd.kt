/*
 * Passes a ChangePasswordParam to the shared Api service's resetBookPwd call and returns its
 * ApiResponse unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.param.ChangePasswordParam

suspend fun ApiRepository.resetBookPwd(
    param: ChangePasswordParam
): ApiResponse<String> {
    return service.resetBookPwd(param)
}
