/*
 * Turns activity lifecycle calls on the main thread into app-wide foreground and background
 * events. A pause posts a delayed check, and any resume cancels it, so moving between two of the
 * app's own activities raises nothing. Only a pause followed by no resume for CHECK_DELAY ms fires
 * the background listeners. The next resume after that fires the foreground listeners, and each
 * event runs a snapshot of its listener list.
 */
package com.quatato.audio

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * Tells listeners when the app comes to the foreground and when it goes to the background. The
 * app is in the background once an activity has paused and no other has resumed within
 * [CHECK_DELAY] ms (the time a switch between two of its own activities takes).
 */
class ForegroundCallbacks private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        const val CHECK_DELAY = 500L
        private var instance: ForegroundCallbacks? = null

        /** Registers the callbacks once; later calls return the same instance. */
        fun init(application: Application): ForegroundCallbacks {
            // The first call registers with the application and also stores the instance, so later
            // calls never register a second time.
            return instance ?: ForegroundCallbacks().also {
                application.registerActivityLifecycleCallbacks(it)
                instance = it
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val foregroundListeners = mutableListOf<() -> Unit>()
    private val backgroundListeners = mutableListOf<() -> Unit>()

    /** Null until the first pause or resume after init, as init may come while a screen shows. */
    private var foreground: Boolean? = null
    private var paused = false
    /**
     * Runs only when no resume came since the last pause. The foreground != false test stops a
     * second pause without a resume from firing background twice.
     */
    private val check = Runnable {
        if (paused && foreground != false) {
            foreground = false
            // Iterates over a copy, so a listener may add listeners while the event is being
            // dispatched.
            backgroundListeners.toList().forEach { it() }
        }
    }

    fun addListener(onForeground: () -> Unit, onBackground: () -> Unit) {
        foregroundListeners.add(onForeground)
        backgroundListeners.add(onBackground)
    }

    override fun onActivityResumed(activity: Activity) {
        paused = false
        handler.removeCallbacks(check)
        // While foreground is still null, on the first resume after init, no foreground event
        // fires.
        val wasBackground = foreground == false
        foreground = true
        if (wasBackground) {
            foregroundListeners.toList().forEach { it() }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true
        handler.removeCallbacks(check)
        // The earlier check is removed first, so at most one check is pending and the delay counts
        // from the latest pause.
        handler.postDelayed(check, CHECK_DELAY)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
