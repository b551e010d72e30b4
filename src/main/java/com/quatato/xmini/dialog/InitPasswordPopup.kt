/*
 * Connects the NumLockPanel to the PasswordInputView: digits go to add and delete goes to delete,
 * while the input view itself reports when input is finished. The popup keeps no state of its own.
 * Its only result is the string passed to onInput, and closing with the X passes nothing.
 */
package com.quatato.xmini.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.quatato.xmini.R
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.widget.NumLockPanel
import com.quatato.xmini.widget.PasswordInputView

/**
 * Asks for a new book password on the number pad (popup_init_password) under the given title; the
 * last of the four digits closes the popup and hands the password to onInput.
 */
class InitPasswordPopup(context: Context, private val title: String, private val onInput: (String) -> Unit) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_init_password
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).text = title
        val input = findViewById<PasswordInputView>(R.id.et_pwd)
        // The popup is dismissed first, and only then does the caller get the result.
        input.setOnInputFinishListener { result ->
            dismiss()
            onInput(result)
        }
        findViewById<NumLockPanel>(R.id.num_panel).setOnNumLockListener(object : NumLockPanel.OnNumLockListener {
            override fun onNumber(number: String) {
                input.add(number)
            }

            override fun onDelete() {
                input.delete()
            }

            // The forgot key does nothing in this popup.
            override fun onForget() {
            }
        })
        findViewById<View>(R.id.iv_close).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dismiss()
            }
        })
    }
}
