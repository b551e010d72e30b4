/*
 * Connects the NumLockPanel to the PasswordInputView and reports through the OnInputListener given
 * at construction, so no setter is needed before show. Each path dismisses before it calls the
 * listener. The X closes the popup without calling anything.
 */
package com.quatato.xmini.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.quatato.xmini.R
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.widget.NumLockPanel
import com.quatato.xmini.widget.PasswordInputView

/**
 * The book password pad (popup_set_password): the last of the four digits closes the popup and
 * hands the password to inputFinish; "forgot" closes it and calls forgetPwd.
 */
class SetPasswordPopup(context: Context, private val listener: OnInputListener) : BottomPopupView(context) {

    interface OnInputListener {
        fun inputFinish(result: String)
        fun forgetPwd()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_set_password
    }

    override fun onCreate() {
        val input = findViewById<PasswordInputView>(R.id.et_pwd)
        // The input view decides when input is finished; the result is passed on unchanged.
        input.setOnInputFinishListener { result ->
            dismiss()
            listener.inputFinish(result)
        }
        findViewById<NumLockPanel>(R.id.num_panel).setOnNumLockListener(object : NumLockPanel.OnNumLockListener {
            override fun onNumber(number: String) {
                input.add(number)
            }

            override fun onDelete() {
                input.delete()
            }

            // Like a finished input, forgot dismisses before calling the listener.
            override fun onForget() {
                dismiss()
                listener.forgetPwd()
            }
        })
        findViewById<View>(R.id.iv_close).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dismiss()
            }
        })
    }
}
