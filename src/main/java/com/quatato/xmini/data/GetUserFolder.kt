/*
 * Suspending ApiRepository extension with no arguments that returns whatever service.getUserFolder
 * responds with.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.HandbookFolderDo

suspend fun ApiRepository.getUserFolder(): ApiResponse<List<HandbookFolderDo>> {
    return service.getUserFolder()
}
