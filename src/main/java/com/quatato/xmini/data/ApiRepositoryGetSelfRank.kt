/*
 * Returns one RankSelfDo for rankType from service, with no paging arguments.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.RankSelfDo

// 我的卡片排行榜
suspend fun ApiRepository.getSelfRank(rankType: Int): ApiResponse<RankSelfDo> {
    return service.getSelfRank(rankType)
}
