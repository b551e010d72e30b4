/*
 * Application base that sets up MMKV storage at process start and serves as an app-wide
 * ViewModelStoreOwner. ViewModels taken from getAppViewModelProvider live in the one store held
 * here, so every caller gets the same instance.
 */
package com.quatato.libcom

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.tencent.mmkv.MMKV

/**
 * 描述：Application基类
 * - 持有应用级的ViewModelStore，getAppViewModelProvider 取得的ViewModel在整个应用内共享
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        // Runs right after super.onCreate, so MMKV is ready before any other code opens it.
        MMKV.initialize(this)
    }

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }
}
