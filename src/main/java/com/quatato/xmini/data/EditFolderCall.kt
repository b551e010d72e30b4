/*
 * Passes the FolderParam to ApiRepository.service.editFolder and returns its String ApiResponse
 * unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.param.FolderParam

internal suspend fun editFolderCall(param: FolderParam): ApiResponse<String> {
    return ApiRepository.service.editFolder(param)
}
