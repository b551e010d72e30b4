/*
 * Suspends on folderModelList, which takes no arguments, and returns its FolderModelDo list
 * response unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.FolderModelDo

internal suspend fun requestFolderModelList(): ApiResponse<List<FolderModelDo>> {
    return ApiRepository.service.folderModelList()
}
