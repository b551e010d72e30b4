/*
 * Gathers an SMS code and a four-digit password for a password change. The code goes to the phone
 * held in App.appViewModel.userInfo when onCreate runs; the phone is read only that once, so a
 * later userInfo change doesn't reach an open popup. Confirm checks its input locally before
 * calling the callback. The code must not be empty and the password must be exactly
 * PasswordInputView.PASSWORD_LENGTH characters long. As in the bind popup, only one countdown
 * runs, and dismiss stops it.
 */
package com.quatato.xmini.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.utils.CountDownTimerUtils
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.widget.PasswordInputView

/**
 * A new book password, confirmed by an SMS code sent to the user's bound phone
 * (popup_change_password). Confirm hands code and password to the callback, and the caller closes
 * the popup once the server took them.
 */
class ChangePasswordPopup(context: Context) : CenterPopupView(context) {

    private var callback: ((code: String, pwd: String) -> Unit)? = null
    private var countDownTimer: CountDownTimerUtils? = null

    fun setCallback(callback: (code: String, pwd: String) -> Unit) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_change_password
    }

    override fun onCreate() {
        // With no user info loaded this falls back to an empty string, which both the tip and
        // getCode then use as is.
        val phone = App.appViewModel.userInfo.value?.phone ?: ""
        findViewById<TextView>(R.id.tv_tips).text = "验证码将发送至 $phone"
        val etCode = findViewById<EditText>(R.id.et_code)
        val etPwd = findViewById<EditText>(R.id.et_pwd)
        val tvGetCode = findViewById<TextView>(R.id.tv_get_code)
        tvGetCode.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // No empty check here, because the number comes from the profile rather than from
                // input.
                App.appViewModel.getCode(phone)
                countDownTimer?.cancel()
                // 60 000 ms in 1 000 ms steps on tvGetCode; the old timer is cancelled first so
                // only one drives the button.
                countDownTimer = CountDownTimerUtils(tvGetCode, 60 * 1000L, 1000L).also { it.start() }
            }
        })
        findViewById<View>(R.id.tv_confirm).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                val code = etCode.text.toString().trim()
                // Not trimmed, so spaces count toward the length, and only the length is compared
                // with PASSWORD_LENGTH, not the characters.
                val pwd = etPwd.text.toString()
                if (code.isEmpty()) {
                    ToastUtil.showShort("请输入验证码")
                } else if (pwd.length != PasswordInputView.PASSWORD_LENGTH) {
                    // The folders open with the number pad, so the password is its four digits.
                    ToastUtil.showShort("请输入4位数字密码")
                } else {
                    callback?.invoke(code, pwd)
                }
            }
        })
        findViewById<View>(R.id.iv_close).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dismiss()
            }
        })
    }

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
