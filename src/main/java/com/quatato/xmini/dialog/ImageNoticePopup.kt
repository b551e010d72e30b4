/*
 * Shows the single notice image held in ggDo and reports taps and closing to NoticeCallback.
 * setGgDo must come before the first show, since onCreate loads the image only once. getGgDo lets
 * the caller read back which notice is showing.
 */
package com.quatato.xmini.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.GongGaoDo
import com.quatato.xmini.utils.GlideUtil
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * 图片公告弹窗：公告的图片，点击图片交给 onNoticeCallback，关闭后 onDismiss
 */
class ImageNoticePopup(context: Context) : CenterPopupView(context) {

    interface NoticeCallback {
        fun onNoticeCallback()
        fun onDismiss()
    }

    private var ggDo: GongGaoDo? = null
    private var callback: NoticeCallback? = null

    fun setGgDo(ggDo: GongGaoDo) {
        this.ggDo = ggDo
    }

    fun getGgDo(): GongGaoDo? = ggDo

    fun setCallback(callback: NoticeCallback) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_image_notice
    }

    override fun onCreate() {
        val ivNotice = findViewById<ImageView>(R.id.iv_notice)
        // The notice text becomes the image's accessibility description; a null ggDo leaves it
        // null.
        ivNotice.contentDescription = ggDo?.content
        GlideUtil.show(ggDo?.imageUrl, ivNotice)
        ivNotice.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The popup stays open here; the callback decides whether to close it.
                callback?.onNoticeCallback()
            }
        })
        findViewById<View>(R.id.iv_close).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dismiss()
            }
        })
    }

    /**
     * Every close, by the X or any other route, ends in onDismiss.
     */
    override fun onDismiss() {
        callback?.onDismiss()
    }
}
