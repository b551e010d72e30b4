/*
 * Sends the log-out and account-deletion requests. Both end the same way: only on a successful
 * answer does the app clear its login through App.appViewModel.onLogoutSuccess and then call the
 * caller's Callback. A failed request calls neither, so the calling screen stays where it is.
 */
package com.quatato.xmini.ui.setting

import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.listener.Callback

class SettingModel : BaseViewModel() {

    override fun start() {
    }

    /** 退出登录: the server drops the token, then the app forgets it and the user. */
    fun logout(call: Callback) {
        launch {
            val response = ApiRepository.logout()
            handleRequest(response) {
                // The shared login is cleared before the callback, so whatever the callback opens
                // already sees a logged-out user.
                App.appViewModel.onLogoutSuccess()
                call.onCallback()
            }
        }
    }

    /** 注销账号: the server deletes the account and its data, then the app logs out. */
    fun unRegisterAccount(call: Callback) {
        launch {
            val response = ApiRepository.unRegisterAccount()
            handleRequest(response) {
                App.appViewModel.onLogoutSuccess()
                call.onCallback()
            }
        }
    }
}
