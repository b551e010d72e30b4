/*
 * Success handler for removing a like: it runs the caller's callback, then sets
 * likeOrCollectChange to a wrapper built from the id and 2.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.LikeOrCollectWrapper
import com.quatato.xmini.listener.Callback

class RemoveLikeSuccessHandler(private var call: Callback, private var viewModel: AppViewModel, private var id: Int) {
    fun invoke(it: ApiResponse<String>) {
        call.onCallback()
        viewModel.likeOrCollectChange.value = LikeOrCollectWrapper(id, 2)
    }
}

/**
 * Each call makes a new handler that holds these arguments and returns its bound invoke.
 */
fun removeLikeResponseHandler(call: Callback, model: AppViewModel, id: Int): (ApiResponse<String>) -> Unit = RemoveLikeSuccessHandler(call, model, id)::invoke
