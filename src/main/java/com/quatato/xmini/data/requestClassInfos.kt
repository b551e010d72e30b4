/*
 * Suspending wrapper that takes no arguments and returns getClassInfos' ClassInfosDto list
 * response unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.ClassInfosDto

internal suspend fun requestClassInfos(): ApiResponse<List<ClassInfosDto>> {
    return ApiRepository.service.getClassInfos()
}
