/*
 * Sets up process-wide state when the application starts: it stores itself and a shared
 * AppViewModel in static fields, then initializes networking, the download library, analytics
 * pre-init and audio. Full analytics and the ad SDK start only when the stored "is_agreement" flag
 * is true. The view model must be assigned before init() runs, since both SDK paths read it.
 */
package com.quatato.xmini.base

import android.content.Context
import com.arialyy.aria.core.Aria
import com.quatato.gmorelib.config.GMAdManagerHolder
import com.quatato.libcom.BaseApp
import com.quatato.libcom.http.RetrofitManager
import com.quatato.libcom.utils.Utils
import com.quatato.umenglib.UmengInitalUtils
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.helper.MMKVHelper
import com.quatato.xmini.utils.AppChannelUtil
import com.quatato.xmini.utils.AudioUtils
import kotlin.concurrent.thread

class App : BaseApp() {

    companion object {
        lateinit var app: App
        lateinit var appViewModel: AppViewModel
        /**
         * JvmName avoids a JVM signature clash with the getter generated for the lateinit
         * property.
         */
        @JvmName("appViewModelValue") fun getAppViewModel() = appViewModel
    }

    override fun onCreate() {
        super.onCreate()
        app=this
        // Assigned before init(); reading it earlier would throw
        // UninitializedPropertyAccessException.
        appViewModel= getAppViewModelProvider().get(AppViewModel::class.java)
        Utils.init(this)
        RetrofitManager.BASE_URL = StaticConfig.APP_DOMAIN
        Aria.init(this as Context)
        UmengInitalUtils.preInit(this, AppChannelUtil.getChannel(this))
        init()
        AudioUtils.init(this)
    }

    fun init() {
        if (MMKVHelper.getInstance().getBoolean("is_agreement")) {
            initUmeng()
            initCSJ()
        }
    }



    // Ad SDK is only initialized after the agreement is accepted and outside ad-pass mode
    fun initCSJ() {
        // Rechecked so a direct call before consent does nothing.
        if (MMKVHelper.getInstance().getBoolean("is_agreement")) {
            if (!appViewModel.isAdPassMode()){
                GMAdManagerHolder.init(this)
                appViewModel.isInitAdSdk = true
            }
        }
    }


    private fun initUmeng(){
        // Runs on a new thread, so onCreate does not wait for analytics setup.
        thread {
            UmengInitalUtils.init(applicationContext, AppChannelUtil.getChannel(applicationContext))
            // The listener opens a page when logged in and otherwise sends the user to the splash
            // screen.
            UmengInitalUtils.pushListener = {
                if (appViewModel.isLoginValue()) {
                    UmengInitalUtils.jump2Page(applicationContext)
                } else {
                    UmengInitalUtils.toSplashActivity(applicationContext)
                }
            }
        }
    }
}
