/*
 * Suspending ApiRepository extension that returns service.getUserInfo's response with no extra
 * handling.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.UserInfoDo

suspend fun ApiRepository.getUserInfo(): ApiResponse<UserInfoDo> {
    return service.getUserInfo()
}
