/*
 * Keeps one loading dialog in a file-level variable. Showing a new one first dismisses the old
 * one, and hiding dismisses and forgets it, whichever screen calls.
 */
package com.quatato.libcom.ext

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quatato.libcom.R

/**
 * 全局加载框：同一时间只显示一个
 */
private var loadingDialog: Dialog? = null

fun showLoading(activity: Activity, message: String = activity.getString(R.string.request_web)) {
    if (activity.isFinishing) return
    loadingDialog?.dismiss()
    loadingDialog = Dialog(activity, R.style.CustomDialogTheme).apply {
        setContentView(R.layout.dialog_loading)
        findViewById<TextView>(R.id.tv_loadingMsg).text = message
        setCanceledOnTouchOutside(false)
        show()
    }
}

/**
 * Without this JVM name, the extension would compile to the same static signature as the top-level
 * showLoading(Activity, String).
 */
@JvmName("showActivityLoading")
fun Activity.showLoading(message: String = getString(R.string.request_web)) {
    showLoading(this, message)
}

fun Fragment.showLoading(message: String = getString(R.string.request_web)) {
    // A fragment with no activity shows nothing.
    activity?.let { showLoading(it, message) }
}

private fun dismissLoading() {
    loadingDialog?.let { if (it.isShowing) it.dismiss() }
    loadingDialog = null
}

fun Activity.hideLoading() = dismissLoading()

fun Fragment.hideLoading() = dismissLoading()
