/*
 * Returns getGGList's GongGaoDo list response unchanged; the call takes no parameters.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.GongGaoDo

internal suspend fun requestGGList(): ApiResponse<List<GongGaoDo>> {
    return ApiRepository.service.getGGList()
}
