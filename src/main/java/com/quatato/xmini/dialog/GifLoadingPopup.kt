/*
 * Shows download progress that callers push through setPro, possibly before the popup's layout
 * exists. The value is kept in pro and drawn whenever the views are there, so onCreate catches up
 * with updates made earlier. Any dismissal, whether by the user or by the caller when the download
 * ends, fires the cancel listener.
 */
package com.quatato.xmini.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.quatato.xmini.R

/**
 * The progress popup of a template download (DownloadHelper): a loading picture and the percent
 * done. Closing it cancels through the OnCancelListener.
 */
class GifLoadingPopup(context: Context, private val cancelListener: OnCancelListener?) : CenterPopupView(context) {

    private var pro = 0

    override fun getImplLayoutId(): Int {
        return R.layout.popup_gif_loading
    }

    override fun onCreate() {
        showPro()
    }

    /** The percent done, 0 to 100. */
    fun setPro(pro: Int) {
        // Not clamped: values outside 0..100 reach the bar and the label as given.
        this.pro = pro
        showPro()
    }

    @SuppressLint("SetTextI18n")
    private fun showPro() {
        // Before the layout is made there are no views yet; onCreate shows the last value.
        findViewById<ProgressBar>(R.id.popup_gif_pro)?.progress = pro
        findViewById<TextView>(R.id.popup_gif_pro_tv)?.text = "$pro%"
    }

    override fun onDismiss() {
        super.onDismiss()
        cancelListener?.onCancel()
    }
}
