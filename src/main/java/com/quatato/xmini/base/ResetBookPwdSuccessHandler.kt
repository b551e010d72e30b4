/*
 * On success, copies the new book password from the request parameters into the cached user info,
 * then runs the caller's callback.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.param.ChangePasswordParam
import com.quatato.xmini.listener.Callback

class ResetBookPwdSuccessHandler(private var call: Callback, private var param: ChangePasswordParam) {
    fun invoke(it: ApiResponse<String>) {
        val userInfo = App.appViewModel.userInfo.value

        // Changes the cached object in place; when no user info is cached the copy is skipped but
        // the callback still runs.
        userInfo?.bookPwd = param.bookPwd

        call.onCallback()
    }
}

fun resetBookPwdResponseHandler(call: Callback, param: ChangePasswordParam): (ApiResponse<String>) -> Unit = ResetBookPwdSuccessHandler(call, param)::invoke
