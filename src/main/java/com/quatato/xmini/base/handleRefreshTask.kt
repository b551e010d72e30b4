/*
 * Replaces the view model's user info with the user data returned after a task refresh, wrapped as
 * a response callback.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.UserInfoDo

fun handleRefreshTask(
    model: AppViewModel,
    it: ApiResponse<UserInfoDo>
) {
    model.userInfo.value = it.data
}

fun refreshTaskResponseHandler(model: AppViewModel): (ApiResponse<UserInfoDo>) -> Unit = { handleRefreshTask(model, it) }
