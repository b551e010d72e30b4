/*
 * Queries channel data for the given parameter by delegating directly to the shared API service.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.ChannelDo
import com.quatato.xmini.data.param.ChannelParam

suspend fun queryChannel(
    param: ChannelParam
): ApiResponse<ChannelDo> {
    return ApiRepository.service.queryChannel(param)
}
