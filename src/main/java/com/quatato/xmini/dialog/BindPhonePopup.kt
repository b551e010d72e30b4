/*
 * Collects a phone number and an SMS code and reports them through one lambda. onCreate wires
 * every listener once and reads the EditTexts at click time, so the latest typing always counts.
 * Across clicks the popup keeps only the callback and the running countdown timer. setCallback
 * must come before the user confirms, because with a null callback confirm does nothing. onDismiss
 * stops the countdown so it no longer drives the code button after the popup closes.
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

/**
 * Phone number and SMS code (popup_bind_phone), under the caller's tips. "Get code" asks the
 * server to send one (App.appViewModel.getCode) and counts 60 s down to the next send; confirm
 * hands phone and code to the callback, and the caller closes the popup.
 */
class BindPhonePopup(context: Context, private val tips: String) : CenterPopupView(context) {

    private var callback: ((phone: String, code: String) -> Unit)? = null
    /**
     * At most one countdown exists: each send cancels the previous one, and onDismiss cancels and
     * clears it.
     */
    private var countDownTimer: CountDownTimerUtils? = null

    fun setCallback(callback: (phone: String, code: String) -> Unit) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bind_phone
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_tips).text = tips
        val etPhone = findViewById<EditText>(R.id.et_phone)
        val etCode = findViewById<EditText>(R.id.et_code)
        val tvGetCode = findViewById<TextView>(R.id.tv_get_code)
        tvGetCode.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                val phone = etPhone.text.toString().trim()
                if (phone.isEmpty()) {
                    ToastUtil.showShort("请输入手机号")
                    return
                }
                // An empty phone is the only input refused; the trimmed number is sent with no
                // format check, and the call's result isn't used here.
                App.appViewModel.getCode(phone)
                countDownTimer?.cancel()
                // The timer runs 60 000 ms in 1 000 ms steps on tvGetCode; cancelling the old one
                // first keeps two timers from driving the same view.
                countDownTimer = CountDownTimerUtils(tvGetCode, 60 * 1000L, 1000L).also { it.start() }
            }
        })
        findViewById<View>(R.id.tv_confirm).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                val phone = etPhone.text.toString().trim()
                val code = etCode.text.toString().trim()
                if (phone.isEmpty()) {
                    ToastUtil.showShort("请输入手机号")
                } else if (code.isEmpty()) {
                    ToastUtil.showShort("请输入验证码")
                } else {
                    // The popup stays open after this call and the code is not checked here, so
                    // the caller decides when to dismiss.
                    callback?.invoke(phone, code)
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
