/*
 * Fetches one page of rank entries; rankType, page and pageSize reach service in that order,
 * unchecked.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.RankItemDo

// 排行榜
suspend fun ApiRepository.getRankList(
    rankType: Int,
    page: Int,
    pageSize: Int
): ApiResponse<List<RankItemDo>> {
    return service.getRankList(rankType, page, pageSize)
}
