/*
 * Extends the view-model activity with a request-error observer, a loading dialog driven by a
 * share listener, forwarding of activity results to the share SDK, and loading helpers that Java
 * can call.
 */
package com.quatato.xmini.base

import android.content.Intent
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.utils.SocializeUtils
import com.quatato.libcom.base.BaseVMBActivity
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.hideLoading
import com.quatato.libcom.ext.showLoading
import com.quatato.xmini.dialog.LoadingDialog

abstract class BaseActivity<VM : BaseViewModel, B : ViewDataBinding>(@LayoutRes contentLayoutId: Int) :
    BaseVMBActivity<VM, B>(contentLayoutId) {
    /**
     * It is null until createObserve runs and is null again after onDestroy, so callers must
     * handle null.
     */
    var loadingDialog: LoadingDialog? = null
    var shareListener: UMShareListener? = null
    override fun createObserve() {
        super.createObserve()

        // 创建一个观察请求网络错误的观察者
        mViewModel.errorResponse.observe(this, BaseActivityErrorHandler::invoke)

        loadingDialog = LoadingDialog(this)
        // Shows the dialog when a share starts and closes it on result, error or cancel, so every
        // outcome closes it.
        shareListener = object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {
                SocializeUtils.safeShowDialog(loadingDialog)
            }

            override fun onResult(platform: SHARE_MEDIA) {
                SocializeUtils.safeCloseDialog(loadingDialog)
            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                SocializeUtils.safeCloseDialog(loadingDialog)
            }

            override fun onCancel(platform: SHARE_MEDIA) {
                SocializeUtils.safeCloseDialog(loadingDialog)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs after super, so the share SDK gets the results of screens it launched from
        // this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog != null) {
            loadingDialog?.hideDialog()
            loadingDialog = null
        }
    }

    /**
     * These member wrappers let Java code call the Kotlin extension functions showLoading and
     * hideLoading.
     */
    fun javaShowLoading() {
        showLoading()
    }

    fun javaHideLoading() {
        hideLoading()
    }

}
