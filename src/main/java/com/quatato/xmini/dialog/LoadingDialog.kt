/*
 * Shows a plain Dialog with the CustomDialogTheme loading layout that a touch outside can't close;
 * hideDialog dismisses it only while it is showing, so calling it twice does nothing more.
 */
package com.quatato.xmini.dialog

import android.app.Dialog
import android.content.Context
import com.quatato.xmini.R

/**
 * 分享等操作进行中时显示的加载框
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.CustomDialogTheme) {

    init {
        setContentView(R.layout.dialog_popup_loading)
        setCanceledOnTouchOutside(false)
    }

    fun hideDialog() {
        if (isShowing) {
            dismiss()
        }
    }
}
