/*
 * First-start flows of SplashActivity. Accepting the agreement reaches the home tab and starts the
 * music service. Refusing twice ends the process with status 0 and leaves the agreement unset. A
 * push click opens SplashActivity for a guest and MainActivity once logged in. firstStart idles a
 * second so the splash's popups queue, and tearDown empties AppStart's popup queue so each test
 * starts with none.
 */
package com.quatato.xmini.ui

import android.view.View
import com.quatato.audio.PlayMusicServices
import com.quatato.umenglib.UmengInitalUtils
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.base.App
import com.quatato.xmini.dialog.ApplyPermissionFailPopup
import com.quatato.xmini.dialog.ApplyPermissionPopup
import com.quatato.xmini.helper.MMKVHelper
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.AppStart.closePopupsUntil
import com.quatato.xmini.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.security.Permission
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun firstStart(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return splash
    }

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    @Test
    fun firstStartAsksForTheAgreementAndConfirmingReachesTheHomeTab() {
        val splash = firstStart()
        splash.closePopupsUntil<ApplyPermissionPopup>().findViewById<View>(R.id.tv_confirm).performClick()

        val main = AppStart.follow(splash).get()
        // Confirming stores is_agreement as true.
        assertTrue(MMKVHelper.getInstance().getBoolean("is_agreement"))
        assertTrue(main.findViewById<View>(R.id.ll_home).isSelected)
        // The first service started is the music service with type 1; a missing extra reads as 0
        // and fails.
        val music = shadowOf(App.app).peekNextStartedService()
        assertEquals(PlayMusicServices::class.java.name, music.component?.className)
        assertEquals(1, music.getIntExtra("type", 0))
    }

    @Test
    fun refusingTwiceEndsTheApp() {
        val splash = firstStart()
        splash.closePopupsUntil<ApplyPermissionPopup>().findViewById<View>(R.id.tv_cancel).performClick()
        val second = splash.closePopupsUntil<ApplyPermissionFailPopup>()

        // The manager turns System.exit into an Exit exception, so the app's exit is caught here
        // instead of ending the JVM. checkPermission is a no-op so every other check passes,
        // including the restore in finally.
        class Exit(val status: Int) : SecurityException()
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            second.findViewById<View>(R.id.tv_cancel).performClick()
            // Reached only if the click returns without the app calling exit.
            fail("the process should end")
        } catch (exit: Exit) {
            assertEquals(0, exit.status)
        } finally {
            // The previous manager is put back whether the test passes or fails.
            System.setSecurityManager(previous)
        }
        assertTrue(splash.isFinishing)
        assertTrue(!MMKVHelper.getInstance().getBoolean("is_agreement"))
    }

    @Test
    fun aPushClickOpensTheSplashForAGuestAndTheMainScreenWhenLoggedIn() {
        // Cleared first so the wait below is met only by the listener this start sets.
        UmengInitalUtils.pushListener = null
        val splash = firstStart()
        splash.closePopupsUntil<ApplyPermissionPopup>().findViewById<View>(R.id.tv_confirm).performClick()
        // It also waits for the splash to start its next activity, which is then cleared so the
        // next reads see only the push's starts.
        await { UmengInitalUtils.pushListener != null && shadowOf(splash).peekNextStartedActivity() != null }
        val app = shadowOf(App.app)
        app.clearNextStartedActivities()

        // Each call of the listener acts as a push click. nextStartedActivity consumes what it
        // returns, so the second check reads the second start.
        UmengInitalUtils.pushListener!!()
        assertEquals(SplashActivity::class.java.name, app.nextStartedActivity.component?.className)
        App.appViewModel.isLogin.value = true
        UmengInitalUtils.pushListener!!()
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
    }
}
