/*
 * Suspending ApiRepository extension that passes draft, page and pageSize unchanged to
 * service.getUserDraft and returns that response.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.HandbookDo

suspend fun ApiRepository.getUserDraft(
    draft:Int,
    page:Int,
    pageSize:Int
): ApiResponse<List<HandbookDo>> {
    return service.getUserDraft(draft,page,pageSize)
}
