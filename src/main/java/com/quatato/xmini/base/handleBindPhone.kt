/*
 * After a phone binding succeeds, writes the bound number into the app-wide user info and then
 * notifies the caller.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.param.BindPhoneParam
import com.quatato.xmini.listener.Callback

fun handleBindPhone(
    call: Callback,
    params: BindPhoneParam,
    it: ApiResponse<String>
) {
    val value = App.appViewModel.userInfo.value
    // The held object is changed in place and userInfo.value is not reassigned; nothing is written
    // when it is null.
    value?.phone = params.phone
    call.onCallback()
}

fun bindPhoneResponseHandler(call: Callback, params: BindPhoneParam): (ApiResponse<String>) -> Unit = { handleBindPhone(call, params, it) }
