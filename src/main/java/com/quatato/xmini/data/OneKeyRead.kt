/*
 * Forwards the message-type parameter to the API service's one-key-read call unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.param.MsgTypeParam

/**
 * 一键已读
 */
suspend fun oneKeyRead(param: MsgTypeParam): ApiResponse<String> {
    return ApiRepository.service.oneKeyRead(param)
}
