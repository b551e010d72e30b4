/*
 * Builds a one- or two-button confirm dialog from chained setters, each of which returns the popup
 * itself so calls can be strung together before show. The setters only store fields.
 * getImplLayoutId picks the layout from onlyConfirm, and onCreate reads the fields once when the
 * layout is made, so all setters must run before the popup is first shown. A single callback
 * object receives both button events.
 */
package com.quatato.xmini.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.quatato.xmini.R
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * The app's confirm dialog: a text with cancel and confirm buttons (popup_currency), or with only
 * a confirm button after setOnlyConfirm (popup_currency_know). Cancel closes the dialog unless
 * setAutoDismiss(false), then calls onCancel; confirm only calls onConfirm, so the caller decides
 * when the dialog closes.
 */
class CurrencyPopup(context: Context) : CenterPopupView(context) {

    /**
     * With setOnlyConfirm, onCancel is never called, because no cancel listener is set.
     */
    interface CurrencyCallback {
        fun onConfirm()
        fun onCancel()
    }

    private var content = ""
    private var cancelText = "取消"
    private var confirmText = "确定"
    private var onlyConfirm = false
    private var autoDismiss = true
    private var callback: CurrencyCallback? = null

    fun setContent(content: String): CurrencyPopup {
        this.content = content
        return this
    }

    fun setCancelText(cancelText: String): CurrencyPopup {
        this.cancelText = cancelText
        return this
    }

    fun setConfirmText(confirmText: String): CurrencyPopup {
        this.confirmText = confirmText
        return this
    }

    /**
     * Nothing turns this off again; once it is set, cancelText and setAutoDismiss have no effect.
     */
    fun setOnlyConfirm(): CurrencyPopup {
        onlyConfirm = true
        return this
    }

    /**
     * Affects only the cancel button; confirm never dismisses on its own in either mode.
     */
    fun setAutoDismiss(autoDismiss: Boolean): CurrencyPopup {
        this.autoDismiss = autoDismiss
        return this
    }

    fun setCallback(callback: CurrencyCallback): CurrencyPopup {
        this.callback = callback
        return this
    }

    override fun getImplLayoutId(): Int {
        return if (onlyConfirm) R.layout.popup_currency_know else R.layout.popup_currency
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    callback?.onConfirm()
                }
            })
        }
        if (!onlyConfirm) {
            findViewById<TextView>(R.id.tv_cancel).apply {
                text = cancelText
                setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        // Dismiss starts before onCancel runs, so the callback sees the popup
                        // already closing.
                        if (autoDismiss) dismiss()
                        callback?.onCancel()
                    }
                })
            }
        }
    }
}
