/*
 * Forwards page and pageSize to getFavList and returns its UserHandbookDo list response without
 * checking it.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.UserHandbookDo

internal suspend fun requestFavList(page: Int, pageSize: Int): ApiResponse<List<UserHandbookDo>> {
    return ApiRepository.service.getFavList(page, pageSize)
}
