/*
 * Passes the paging values and the nullable userId straight to fansList; a null userId is
 * forwarded, not replaced.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.FindResultDo

internal suspend fun requestFansList(page: Int, pageSize: Int, userId: Int?): ApiResponse<List<FindResultDo>> {
    return ApiRepository.service.fansList(page, pageSize, userId)
}
