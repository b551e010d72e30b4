/*
 * Handles a successful add-favourite call by first notifying the caller and then publishing a
 * like-or-collect change for the item id.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.LikeOrCollectWrapper
import com.quatato.xmini.listener.Callback

fun handleAddFav(
    call: Callback,
    model: AppViewModel,
    id: Int,
    it: ApiResponse<String>
) {
    call.onCallback()
    // This handler publishes code 3, the remove-favourite handler 4 and the like handler 1, so
    // observers can tell these actions apart.
    model.likeOrCollectChange.value = LikeOrCollectWrapper(id, 3)
}

fun addFavResponseHandler(call: Callback, model: AppViewModel, id: Int): (ApiResponse<String>) -> Unit = { handleAddFav(call, model, id, it) }
