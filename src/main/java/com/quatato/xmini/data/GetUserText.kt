/*
 * Requests one page of user handbooks for the given draft flag and folder from the API service.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.HandbookDo

suspend fun getUserText(
    draft: Int,
    folderId: Int,
    page: Int,
    pageSize: Int
): ApiResponse<List<HandbookDo>> {
    return ApiRepository.service.getUserText(draft, folderId, page, pageSize)
}
