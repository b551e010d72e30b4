/*
 * View model for a login screen: it holds observable flags for login mode and agreement, phone and
 * code inputs, and sends phone or third-party login requests. Both request methods launch a
 * coroutine, pass the repository response to handleRequest, and in its block cast the data to
 * AppUserLoginDto, hand it to App.appViewModel.onLoginSuccess, then run the caller's callback and
 * show a toast.
 */
package com.quatato.xmini.ui.login

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.AppUserLoginDto
import com.quatato.xmini.data.param.PhoneLoginParam
import com.quatato.xmini.data.param.ThirdLoginParam
import com.quatato.xmini.listener.Callback

class LoginModel : BaseViewModel() {
    /** 是否为手机号登陆 */
    var isPhoneLogin:ObservableField<Boolean> = ObservableField()
    var agree:ObservableField<Boolean> = ObservableField()
    /**
     * Both inputs start as empty strings, not null.
     */
    var phoneNumber: MutableLiveData<String> = MutableLiveData("")
    var checkCode: MutableLiveData<String> = MutableLiveData("")


    /**
     * Resets both flags, so the screen opens in non-phone mode with agreement unchecked.
     */
    override fun start() {
        isPhoneLogin.set(false)
        agree.set(false)
    }

    /**
     * The field holds null until start() sets it; null counts as not agreed.
     */
    fun isAgree(): Boolean {
        return agree.get() ?: false
    }

    /** 手机号登陆 */
    fun phoneLogin(param: PhoneLoginParam, call: Callback) {
        launch {
            val response = ApiRepository.phoneLogin(param)
            handleRequest(response) {
                val data = it.data as AppUserLoginDto
                // This runs before call.onCallback(), so the caller's callback always comes after
                // onLoginSuccess has received the data.
                App.appViewModel.onLoginSuccess(data)
                call.onCallback()
                ToastUtil.showShort("登录成功")
            }
        }
    }
    /** 第三方登录 */
    fun thirdLogin(param: ThirdLoginParam, call: Callback) {
        launch {
            val response = ApiRepository.thirdLogin(param)
            handleRequest(response) {
                val data = it.data as AppUserLoginDto
                App.appViewModel.onLoginSuccess(data)
                call.onCallback()
                ToastUtil.showShort("登录成功")
            }
        }
    }
}
