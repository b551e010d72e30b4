/*
 * Handles a successful like call by passing the reward data to the caller and then publishing a
 * like-or-collect change for the item id.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.LikeOrCollectWrapper
import com.quatato.xmini.data.bean.TaskRewardDto

fun handleAddLike(
    call: (TaskRewardDto) -> Unit,
    model: AppViewModel,
    id: Int,
    it: ApiResponse<TaskRewardDto>
) {
    // The caller gets the reward before observers see the like change.
    call.invoke(it.data)
    // Code 1 sets this event apart from the codes 3 and 4 used by the favourite handlers.
    model.likeOrCollectChange.value = LikeOrCollectWrapper(id, 1)
}

fun addLikeResponseHandler(call: (TaskRewardDto?) -> Unit, model: AppViewModel, id: Int): (ApiResponse<TaskRewardDto>) -> Unit = { handleAddLike(call, model, id, it) }
