/*
 * Handles a follow call by notifying the caller and ignoring the response body.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.listener.Callback

fun handleFollow(call: Callback, it: ApiResponse<String>) {
    call.onCallback()
}

fun followResponseHandler(call: Callback): (ApiResponse<String>) -> Unit = { handleFollow(call, it) }
