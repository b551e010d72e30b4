/*
 * Handles an unfollow call by notifying the caller and ignoring the response body.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.listener.Callback

fun handleRemoveFollow(call: Callback, it: ApiResponse<String>) {
    call.onCallback()
}

fun removeFollowResponseHandler(call: Callback): (ApiResponse<String>) -> Unit = { handleRemoveFollow(call, it) }
