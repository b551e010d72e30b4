/*
 * Fetches details for stickerId from service, typed as a list of ItemInfoDo.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.ItemInfoDo

// 获取卡片详情
suspend fun ApiRepository.getStickerInfo(stickerId: Int): ApiResponse<List<ItemInfoDo>> {
    return service.getStickerInfo(stickerId)
}
