/*
 * Starts the app the way the launcher would and gives tests helpers to find and dismiss the XPopup
 * popups that screens lay over their content. start writes the agreement flag and token to MMKV,
 * runs SplashActivity, and hands over to follow. follow replays the MainActivity the splash
 * started and waits until the home tab is added and the task info has arrived. The popup helpers
 * poll through await; resetPopupQueue empties the home popup helper's state between tests.
 */
package com.quatato.xmini.ui.main

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import androidx.core.view.children
import com.lxj.xpopup.core.BasePopupView
import com.quatato.xmini.StubServerHook
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.param.CodeParam
import com.quatato.xmini.data.param.PhoneLoginParam
import com.quatato.xmini.helper.HomePopupHelper
import com.quatato.xmini.helper.MMKVHelper
import com.quatato.xmini.ui.SplashActivity
import com.quatato.xmini.ui.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Starts the app from its launcher as on a later start (agreement given before), and finds the
 * popups the screens show. Popups are XPopup views laid over the activity's content.
 */
object AppStart {

    /** SplashActivity, then MainActivity with the home tab once the start's server calls are done. */
    fun start(token: String = "", data: Uri? = null): ActivityController<MainActivity> {
        // With the agreement flag set, the splash runs as on a later start; an empty token means
        // the user is logged out.
        MMKVHelper.getInstance().putBoolean("is_agreement", true)
        MMKVHelper.getInstance().putString("app_token", token)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the main-looper tasks that fall due within one second, so the splash can move on to
        // MainActivity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return follow(splash, data)
    }

    /** The MainActivity the splash started, up to the home tab added. */
    fun follow(splash: SplashActivity, data: Uri? = null): ActivityController<MainActivity> {
        await { shadowOf(splash).peekNextStartedActivity() != null }
        val intent = shadowOf(splash).nextStartedActivity
        // check throws an IllegalStateException if the splash started anything other than
        // MainActivity.
        check(intent.component?.className == MainActivity::class.java.name)
        // The optional Uri is attached before the activity is created, so MainActivity sees it in
        // its starting intent.
        intent.data = data
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Returns only once the home fragment is attached and the task info reply has set
        // taskInfo.
        await { home(main.get())?.isAdded == true && App.appViewModel.taskInfo.value != null }
        return main
    }

    fun home(activity: MainActivity): HomeFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()

    /**
     * Only popups that are direct children of the content view and are currently showing are
     * listed.
     */
    fun Activity.popups(): List<BasePopupView> =
        window.decorView.findViewById<ViewGroup>(android.R.id.content).children
            .filterIsInstance<BasePopupView>().filter { it.isShow }.toList()

    /** Closes the popups the home queue shows (as a user taps them away) until one of type T shows. */
    inline fun <reified T : BasePopupView> Activity.closePopupsUntil(): T {
        var found: T? = null
        await {
            found = popups().filterIsInstance<T>().firstOrNull()
            // Each poll looks for T first, so a T showing alongside other popups is returned
            // without being dismissed.
            if (found == null) popups().forEach { it.dismiss() }
            found != null
        }
        return found!!
    }

    /** Waits until the start's replies have come and closes every popup they brought. */
    fun Activity.closeAllPopups() {
        var quietSince = System.nanoTime()
        // Returns once no popup has shown for more than 500 ms (500,000,000 ns); every dismissal
        // restarts that quiet period.
        await {
            if (popups().isNotEmpty()) {
                popups().forEach { it.dismiss() }
                quietSince = System.nanoTime()
            }
            System.nanoTime() - quietSince > 500_000_000
        }
    }

    /** A user of the test's own, logged in on the server by phone: its token. */
    fun newUserToken(phone: String): String = runBlocking {
        ApiRepository.getSmsCode(CodeParam(phone))
        // The !! makes the call fail at once if the stub server recorded no code for the phone.
        ApiRepository.phoneLogin(PhoneLoginParam(phone, StubServerHook.server.smsCode(phone)!!)).data.token
    }

    /** The home popup queue outlives a test in the sandbox, as a new process would not: empty it. */
    fun resetPopupQueue() {
        // Reflection reaches every declared field of the helper: lists are cleared, popup and
        // queue-info fields are set to null, and all other fields are left as they are.
        val helper = HomePopupHelper.getInstance()
        for (field in HomePopupHelper::class.java.declaredFields) {
            field.isAccessible = true
            when (val value = field.get(helper)) {
                is MutableList<*> -> value.clear()
                is BasePopupView, is com.quatato.xmini.data.PopupQueueInfo -> field.set(helper, null)
            }
        }
    }
}
