/*
 * Handles a successful remove-favourite call by notifying the caller and then publishing a
 * like-or-collect change for the item id.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.LikeOrCollectWrapper
import com.quatato.xmini.listener.Callback

fun handleRemoveFav(
    call: Callback,
    model: AppViewModel,
    id: Int,
    it: ApiResponse<String>
) {
    call.onCallback()
    // Code 4 pairs with the 3 that the add-favourite handler sends.
    model.likeOrCollectChange.value =
        LikeOrCollectWrapper(id, 4)
}

fun removeFavResponseHandler(call: Callback, model: AppViewModel, id: Int): (ApiResponse<String>) -> Unit = { handleRemoveFav(call, model, id, it) }
