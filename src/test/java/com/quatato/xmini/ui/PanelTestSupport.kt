/*
 * Every lookup ends in StubServerHook.await, so tests can read views as soon as a helper returns.
 * login goes straight through ApiRepository with runBlocking and then tells the view model. start
 * hands that login's token to AppStart.start and closes the popups of the start. page and popup
 * poll until the fragment, with its view, or the popup exists.
 */
package com.quatato.xmini.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.AppUserLoginDto
import com.quatato.xmini.data.param.CodeParam
import com.quatato.xmini.data.param.PhoneLoginParam
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.AppStart.closeAllPopups
import com.quatato.xmini.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController

/**
 * Shared steps of the sign-in, task, rank and message tests: a user of the test's own (a phone
 * number no other test uses), the app started from its launcher with that user, and the screens
 * the home buttons lead to.
 */
object PanelTestSupport {

    /** Logs the phone's user in as the app does, for the calls a test makes to set up its data. */
    fun login(phone: String): AppUserLoginDto {
        runBlocking { ApiRepository.getSmsCode(CodeParam(phone)) }
        // runBlocking waits for the code request, so the server has recorded a code by now; the !!
        // fails if it has none.
        val login = runBlocking { ApiRepository.phoneLogin(PhoneLoginParam(phone, server.smsCode(phone)!!)) }.data
        App.appViewModel.onLoginSuccess(login)
        return login
    }

    /** The app from its launcher with the phone's user, the popups of the start closed. */
    fun start(phone: String): ActivityController<MainActivity> {
        // The token from this login is handed to the app, so it starts signed in as this phone's
        // user.
        val main = AppStart.start(token = login(phone).token)
        main.get().closeAllPopups()
        return main
    }

    /** A home button pressed: its id in the home tab. */
    fun press(main: MainActivity, id: Int) = click(main.findViewById(id))

    /** The page of the navigation host the app is on, once it is there with its view. */
    inline fun <reified F : Fragment> page(main: MainActivity): F {
        var found: F? = null
        await {
            // An exception here, such as a missing host, ends the wait at once rather than being
            // retried.
            val host = main.supportFragmentManager.findFragmentById(R.id.fcv_nav)!!
            // Only a fragment whose view exists counts, so callers can use its views straight
            // away.
            found = host.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    inline fun <reified P : View> popup(activity: Activity): P {
        var found: P? = null
        await {
            // The last popup of the type in popups()'s order is taken.
            found = with(AppStart) { activity.popups() }.filterIsInstance<P>().lastOrNull()
            found != null
        }
        return found!!
    }

    fun click(view: View) {
        view.performClick()
        await { true }
    }
}
