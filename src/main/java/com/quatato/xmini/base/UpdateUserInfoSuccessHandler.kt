/*
 * Wraps a Callback as the success handler for user info updates; it ignores the response and only
 * runs the callback.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.listener.Callback

class UpdateUserInfoSuccessHandler(private var call: Callback) {
    fun invoke(it: ApiResponse<String>) {
        call.onCallback()
    }
}

fun updateUserInfoResponseHandler(call: Callback): (ApiResponse<String>) -> Unit = UpdateUserInfoSuccessHandler(call)::invoke
