/*
 * Forwards the ExtractBodyParam to extractBody and returns the ExtractBodyDo response to the
 * caller without any handling.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.ExtractBodyDo
import com.quatato.xmini.data.bean.ExtractBodyParam

internal suspend fun requestExtractBody(param: ExtractBodyParam): ApiResponse<ExtractBodyDo> {
    return ApiRepository.service.extractBody(param)
}
