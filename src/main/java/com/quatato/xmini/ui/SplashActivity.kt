/*
 * Holds the launch screen until two things are true: the user has accepted the privacy agreement
 * and the ad-config request has returned, with either a result or an error. Each condition is set
 * on its own path: a check delayed by one second for consent, and LiveData observers for the
 * request. Both paths call toNext, which only proceeds once both flags are set, so they may finish
 * in either order. From there the app either loads a splash ad or opens MainActivity.
 * toMainActivity ignores every call after the first.
 */
package com.quatato.xmini.ui

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import cn.hutool.core.util.ObjectUtil
import com.lxj.xpopup.XPopup
import com.quatato.gmorelib.GMAdCallback
import com.quatato.gmorelib.manager.AdSplashManager
import com.quatato.gmorelib.util.UIUtils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.AppViewModel
import com.quatato.xmini.base.BaseActivity
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.databinding.ActivitySplashBinding
import com.quatato.xmini.dialog.ApplyPermissionFailPopup
import com.quatato.xmini.dialog.ApplyPermissionPopup
import com.quatato.xmini.helper.MMKVHelper
import com.quatato.xmini.ui.main.MainActivity
import kotlin.system.exitProcess

class SplashActivity : BaseActivity<AppViewModel, ActivitySplashBinding>(R.layout.activity_splash) {
    /**
     * Set only after consent is found in storage or given in either dialog.
     */
    var isAgree = false  //用户是否同意隐私政策
    /**
     * Set on success and on error alike, so a failed request still lets the app continue.
     */
    var isResponse = false  //网络请求是否完毕
    /**
     * Stays true once MainActivity has been started.
     */
    var isToMain = false

    override fun initView(savedInstanceState: Bundle?) {
        //延迟1秒后检查隐私协议
        Handler(Looper.getMainLooper()).postDelayed({
            checkAgreement()
        }, 1000)
        // Results arrive through the observers registered in createObserve, not through a return
        // value.
        App.appViewModel.adConfig()
    }

    override fun createObserve() {
        super.createObserve()
        App.appViewModel.adConfig.observe(this) {
            isResponse = true
            // Starts the ad SDK once the config is available.
            App.app.initCSJ()
            toNext()
        }
        App.appViewModel.errorResponse.observe(this) {
            isResponse = true
            toNext()
        }
    }

    /**
     * 检查用户是否同意了隐私政策,没有则弹窗
     */
    private fun checkAgreement() {
        if (MMKVHelper.getInstance().getBoolean("is_agreement")) {
            isAgree = true
            toNext()
        } else {
            val dialog = ApplyPermissionPopup(this, object : ApplyPermissionPopup.ApplyCallBack {
                override fun onConfirm() {
                    MMKVHelper.getInstance().putBoolean("is_agreement", true)
                    initThreeService()
                    isAgree = true
                    toNext()
                }

                override fun onCancel() {
                    // A refusal in the first dialog leads to a second dialog rather than closing
                    // the app at once.
                    firstApplyFail()
                }
            })
            XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(dialog).show();
        }
    }

    private fun firstApplyFail() {
        val dialog = ApplyPermissionFailPopup(this, object : ApplyPermissionFailPopup.ApplyCallBack {
            override fun onConfirm() {
                // Saving the flag means later launches skip both dialogs.
                MMKVHelper.getInstance().putBoolean("is_agreement", true)
                initThreeService()
                isAgree = true
                toNext()
            }

            override fun onCancel() {
                finish()
                // Declining twice ends the process as well as the activity.
                exitProcess(0)
            }
        })
        XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(dialog).show();
    }

    private fun initThreeService() {
        App.app.init()
        //广告配置已返回但广告sdk尚未初始化时，补充初始化
        if (isResponse && !App.appViewModel.isInitAdSdk) {
            App.app.initCSJ()
        }
    }

    private fun toNext() {
        val isResponse = isResponse
        //网络请求完毕且用户已同意协议
        if (isResponse && isAgree) {
            //请求完成后走页面跳转逻辑
            var splashAdId = App.appViewModel.getAdId(StaticConfig.AD_CONFIG_POSITION.AD_SPLASH.value);
            //是否已同意隐私协议
            val isAgree = MMKVHelper.getInstance().getBoolean("is_agreement")
            val isVIP = MMKVHelper.getInstance().getBoolean("last_user_is_vip")
            // Counted only when both conditions hold; for example, a stored 2 becomes 3 for this
            // launch.
            val count =
                MMKVHelper.getInstance().getLong("app_start_up_count") + 1
            MMKVHelper.getInstance().putLong("app_start_up_count", count)
            //播放开屏广告
            if (!ObjectUtil.isEmpty(splashAdId) && isAgree && !isVIP && count > App.appViewModel.adConfig.value?.splashShowCount ?: 0) {
                toPlayAd(splashAdId)
            } else {
                toMainActivity()
            }
        }
    }

    private fun toPlayAd(splashAdId: String) {
        //获取屏幕宽度
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = UIUtils.getScreenHeight(this)
        val adSplashManager =
            AdSplashManager(
                this, mBinding?.flAd!!,
                object : GMAdCallback {
                    override fun onStart() {}
                    // Error, skip and complete each lead to the main screen; the isToMain guard
                    // turns repeats into no-ops.
                    override fun onError() {
                        toMainActivity()
                    }

                    override fun onSkip() {
                        toMainActivity()
                    }

                    override fun onComplete() {
                        toMainActivity()
                    }

                    override fun onCloseView() {}
                    override fun onLoadSuccess() {}
                    override fun onShow() {}
                })
        adSplashManager.loadSplashAd(splashAdId, width, height)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun toMainActivity() {
        if (isToMain) return
        //防止重复进入主页面
        isToMain = true
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack.
        finish()
    }
}
