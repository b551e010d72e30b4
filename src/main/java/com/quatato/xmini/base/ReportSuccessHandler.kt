/*
 * Gives report requests a success callback whose body does nothing with the response.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse

class ReportSuccessHandler {
    fun invoke(it: ApiResponse<String>) {
    }
}

fun reportResponseHandler(): (ApiResponse<String>) -> Unit = ReportSuccessHandler()::invoke
