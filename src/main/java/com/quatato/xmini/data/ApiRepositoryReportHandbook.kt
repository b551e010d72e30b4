/*
 * Hands the ReportHandbookParam to the shared Api service as is and returns its ApiResponse.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse

suspend fun ApiRepository.reportHandbook(
    param: ReportHandbookParam
): ApiResponse<String> {
    return service.reportHandbook(param)
}
