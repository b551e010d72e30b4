/*
 * Shows the consent prompt with the apply_permission_desc text. The agreement and privacy links
 * open WebViewActivity without closing the popup. Confirm and cancel both request dismiss and then
 * call the matching ApplyCallBack method. What consent or refusal changes is decided by the
 * caller's callback.
 */
package com.quatato.xmini.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.quatato.xmini.R
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.ui.WebViewActivity
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * 首次启动的用户协议与隐私政策弹窗
 */
class ApplyPermissionPopup(context: Context, val callBack: ApplyCallBack) : CenterPopupView(context) {

    /**
     * Implemented by the caller. Each tap on confirm or cancel triggers exactly one of these,
     * after the popup starts closing.
     */
    interface ApplyCallBack {
        fun onConfirm()
        fun onCancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_apply_permission
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_content).setText(R.string.apply_permission_desc)
        findViewById<View>(R.id.tv_agree).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                WebViewActivity.startWebViewActivity(context, StaticConfig.USR_AGREEMENT)
            }
        })
        findViewById<View>(R.id.tv_privacy).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The privacy address comes from CommonUtil.getPrivacyUrl for this context, while
                // the agreement uses the fixed StaticConfig.USR_AGREEMENT.
                WebViewActivity.startWebViewActivity(context, CommonUtil.getPrivacyUrl(context))
            }
        })
        findViewById<View>(R.id.tv_confirm).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dismiss()
                callBack.onConfirm()
            }
        })
        findViewById<View>(R.id.tv_cancel).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dismiss()
                // Dismissing before the callback means a follow-up popup from onCancel opens only
                // after this one has begun to close.
                callBack.onCancel()
            }
        })
    }
}
