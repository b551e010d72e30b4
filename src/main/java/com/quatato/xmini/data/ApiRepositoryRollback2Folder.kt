/*
 * Passes hbId straight to the shared Api service's rollback2Folder call and returns its
 * ApiResponse.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse

suspend fun ApiRepository.rollback2Folder(
    hbId: Long
): ApiResponse<String> {
    return service.rollback2Folder(hbId)
}
