/*
 * Keeps the channel given at start-up and starts the splash or main screen by class name in a new
 * task, so it works from any context, including one that is not an activity. Both start-up steps
 * only store and log the channel.
 */
package com.quatato.umenglib

import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Plain stand-in for the Umeng start-up (statistics, share and push): this build has no Umeng SDK,
 * so preInit and init only keep the channel. No push can arrive, so pushListener is kept for one
 * that never comes. jump2Page and toSplashActivity open the screens a push click leads to.
 */
object UmengInitalUtils {

    private const val TAG = "UmengInitalUtils"
    /**
     * Activities named by string, so these must match the app's declared activity classes.
     */
    private const val SPLASH_ACTIVITY = "com.quatato.xmini.ui.SplashActivity"
    private const val MAIN_ACTIVITY = "com.quatato.xmini.ui.main.MainActivity"

    private var channel: String = ""

    /** Called when a push message is clicked. */
    var pushListener: (() -> Unit)? = null

    fun preInit(context: Context, channel: String) {
        this.channel = channel
        Log.i(TAG, "preInit, channel: $channel")
    }

    fun init(context: Context, channel: String) {
        this.channel = channel
        Log.i(TAG, "init without Umeng SDK, channel: $channel")
    }

    /** Opens the main screen. */
    fun jump2Page(context: Context) {
        start(context, MAIN_ACTIVITY)
    }

    /** Opens the splash screen, which leads on to the main screen. */
    fun toSplashActivity(context: Context) {
        start(context, SPLASH_ACTIVITY)
    }

    private fun start(context: Context, className: String) {
        val intent = Intent().setClassName(context, className)
        // The new-task flag lets startActivity run from a context that is not an activity, such as
        // the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
