/*
 * Suspends on getExtInfo with no arguments and returns its UserExtInfo response as is.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.UserExtInfo

internal suspend fun requestExtInfo(): ApiResponse<UserExtInfo> {
    return ApiRepository.service.getExtInfo()
}
