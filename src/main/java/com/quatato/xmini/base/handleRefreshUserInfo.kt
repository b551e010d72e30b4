/*
 * Replaces the view model's user info with freshly fetched user data, wrapped as a reusable
 * response callback.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.UserInfoDo

fun handleRefreshUserInfo(
    model: AppViewModel,
    it: ApiResponse<UserInfoDo>
) {
    model.userInfo.value = it.data
}

fun refreshUserInfoResponseHandler(model: AppViewModel): (ApiResponse<UserInfoDo>) -> Unit = { handleRefreshUserInfo(model, it) }
