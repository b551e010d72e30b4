/*
 * Robolectric tests of MainActivity as a user meets it at launch. AppStart starts the activity
 * against the stub server and fills a queue of startup popups; each test closes popups until it
 * reaches the one it checks, or closes them all, then asserts on views, started intents, toasts
 * and App.appViewModel state. StubServerHook supplies the server, whose channel version one test
 * changes and then restores, and await, which polls until a condition holds. tearDown empties
 * AppStart's popup queue after every test so the next start begins with none.
 */
package com.quatato.xmini.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.AdConfigDo
import com.quatato.xmini.data.bean.AdConfigDto
import com.quatato.xmini.dialog.AppUploadPopup
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.dialog.ImageNoticePopup
import com.quatato.xmini.dialog.VipSaleTipsPopup
import com.quatato.xmini.helper.MMKVHelper
import com.quatato.xmini.ui.WebViewActivity
import com.quatato.xmini.ui.login.LoginPopup
import com.quatato.xmini.ui.main.AppStart.closeAllPopups
import com.quatato.xmini.ui.main.AppStart.closePopupsUntil
import com.quatato.xmini.ui.main.AppStart.popups
import com.quatato.xmini.ui.user.UserFragment
import com.quatato.xmini.ui.world.WorldFragment
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    /**
     * The bottom-bar host: the MainFragment among the children of the nav host's primary fragment.
     * The !! and first() throw if the nav host or that fragment is not there yet.
     */
    private fun mainFragment(activity: MainActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MainFragment>().first()

    @Test
    fun aStoredTokenRestoresTheUserAndABadOneLogsOut() {
        // The first activity is driven through pause, stop and destroy so that it is gone before
        // the second start; the user restored from the token is checked on the shared view model.
        AppStart.start(token = "test-token-3").pause().stop().destroy()
        assertTrue(App.appViewModel.isLoginValue())
        assertEquals(3, App.appViewModel.userInfo.value!!.id)

        // The queue is emptied between the two starts, as tearDown does between tests.
        AppStart.resetPopupQueue()
        // A token the server rejects leaves the app logged out and the stored "app_token" cleared
        // to an empty string.
        AppStart.start(token = "not-a-token")
        assertFalse(App.appViewModel.isLoginValue())
        assertEquals("", MMKVHelper.getInstance().getString("app_token"))
    }

    @Test
    fun aNewerVersionOnTheServerOffersTheUpdateAndDownloadsIt() {
        // A channel version code above the app's own makes the start offer an update; the finally
        // block puts it back to 1 so later tests see no update popup.
        server.setChannelVersionCode(2)
        try {
            val main = AppStart.start().get()
            val update = main.closePopupsUntil<AppUploadPopup>()
            assertEquals("v1.0.0", update.findViewById<TextView>(R.id.tv_version).text.toString())
            assertEquals(View.VISIBLE, update.findViewById<View>(R.id.tv_cancel).visibility)
            // The seed's channel names no package yet: a file the server serves stands in for it.
            App.appViewModel.channelInfo.value!!.channelUpgradeUrl = "img/notice_1.png"
            // Activities started earlier are cleared so that the next started activity can only be
            // the installer intent.
            shadowOf(App.app).clearNextStartedActivities()
            update.findViewById<View>(R.id.tv_confirm).performClick()

            // The download runs off the main thread, so the test polls until an activity has been
            // started.
            await { shadowOf(App.app).peekNextStartedActivity() != null }
            val install = shadowOf(App.app).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", install.type)
            // The package is saved under the external files directory in "apk/", named from the
            // version; its bytes must equal the object the server serves for that path.
            val apk = File(main.getExternalFilesDir(null), "apk/xmini_1.0.0.apk")
            assertArrayEquals(server.`object`("img/notice_1.png"), apk.readBytes())
        } finally {
            server.setChannelVersionCode(1)
        }
    }

    @Test
    fun aNoticeImageShowsAndItsLinkOpensInTheWebView() {
        val main = AppStart.start().get()
        val notice = main.closePopupsUntil<ImageNoticePopup>()
        // Cleared so that nextStartedActivity is the one the notice click starts.
        shadowOf(main).clearNextStartedActivities()
        notice.findViewById<View>(R.id.iv_notice).performClick()

        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertTrue(web.getStringExtra("url")!!.endsWith("/html/gongyue/gongyue.html"))
        // Opening the link also closes the notice.
        assertFalse(notice.isShow)
    }

    @Test
    fun deepLinksOpenTheWorldTabAndTheStore() {
        // The launch intent carries the deep link; "push=star" must end with the world tab
        // selected in the bottom bar.
        val controller = AppStart.start(data = Uri.parse("xmini://app/main?push=star"))
        val main = controller.get()
        await { mainFragment(main).selectFragment is WorldFragment }
        assertTrue(main.findViewById<View>(R.id.ll_world).isSelected)

        // A second link delivered to the running activity through onNewIntent; "push=store" moves
        // the nav host to the store detail destination.
        controller.newIntent(Intent(main, MainActivity::class.java).setData(Uri.parse("xmini://app/main?push=store")))
        await { main.mBinding.fcvNav.findNavController().currentDestination?.id == R.id.storeDetailFragment }
    }

    @Test
    fun theBottomBarSwitchesTabsAndThePlusOpensTheTemplates() {
        val main = AppStart.start().get()
        // Popups are closed first so the clicks reach the bottom bar.
        main.closeAllPopups()
        val tabs = mainFragment(main)
        main.findViewById<View>(R.id.ll_user).performClick()
        // The tab switch runs as a posted fragment transaction, so the main looper is idled before
        // its result is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tabs.selectFragment is UserFragment && main.findViewById<View>(R.id.ll_user).isSelected)
        // The home page is hidden rather than removed when another tab is shown.
        assertTrue(AppStart.home(main)!!.isHidden)

        main.findViewById<View>(R.id.ll_home).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppStart.home(main)!!.isVisible)
        // The plus button navigates at once: the destination is read with no looper idle.
        main.findViewById<View>(R.id.ll_add).performClick()
        assertEquals(R.id.handbookMouldFragment, main.mBinding.fcvNav.findNavController().currentDestination?.id)
    }

    @Test
    fun twoBackPressesWithinTwoSecondsAskToQuitAndConfirmingEndsTheProcess() {
        val main = AppStart.start().get()
        main.closeAllPopups()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first press is consumed and only shows a toast; no popup is queued yet.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast())
        assertTrue(main.popups().isEmpty())

        // A second press within two seconds brings the CurrencyPopup that asks to quit.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        val quit = main.popups().filterIsInstance<CurrencyPopup>().single()
        assertEquals("是否退出？", quit.findViewById<TextView>(R.id.tv_content).text.toString())
        // Cancelling closes the question and keeps the activity alive.
        quit.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(main.isFinishing)

        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        // last() picks the newest quit popup, the one opened by this third press.
        val confirm = main.popups().filterIsInstance<CurrencyPopup>().last()
        // Confirming ends the process with status 0 and finishes the activity.
        assertEquals(0, exitStatus { confirm.findViewById<View>(R.id.tv_confirm).performClick() })
        assertTrue(main.isFinishing)
    }

    /** The status the block ends the process with; the test's JVM is kept from ending. */
    private fun exitStatus(block: () -> Unit): Int? {
        // Set by checkExit; it stays null if the block never calls System.exit.
        var status: Int? = null
        // checkExit records the code and throws, so System.exit unwinds out of the block and the
        // JVM keeps running; checkPermission is empty so every other check passes.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit $code")
            }
        })
        try {
            block()
        } catch (e: SecurityException) {
        } finally {
            // The manager is removed in finally, even when the block throws something other than
            // the exit exception.
            System.setSecurityManager(null)
        }
        return status
    }

    @Test
    fun aStartShowsTheSaleOfferOnceAndEachNoticeOnce() {
        // Two rounds with the same checks: a guest with an empty token, then a newly registered
        // user; the queue is reset before each round.
        for (token in listOf("", AppStart.newUserToken("13700000402"))) {
            AppStart.resetPopupQueue()
            val controller = AppStart.start(token)
            val main = controller.get()
            val seen = mutableListOf<BasePopupView>()
            // The start's replies come in while the first popup shows; then the popups are closed
            // one at a time as they show, as a user would.
            var quietSince = System.nanoTime()
            // quietSince is not moved here, so this first wait only lets two seconds pass for the
            // start's replies to arrive.
            await { System.nanoTime() - quietSince > 2_000_000_000 }
            // Each poll dismisses every popup not seen before and restarts the quiet timer; the
            // wait ends after 1.5 s with no new popup, within 20 s. Popups at 0 s and 0.8 s end it
            // at about 2.3 s.
            await(20_000) {
                main.popups().filter { it !in seen }.forEach {
                    seen += it
                    it.dismiss()
                    quietSince = System.nanoTime()
                }
                System.nanoTime() - quietSince > 1_500_000_000
            }
            // The token is the assertion message, so a failure names its round.
            assertEquals(token, 1, seen.filterIsInstance<VipSaleTipsPopup>().size)
            assertEquals(token, listOf("社区公约更新啦", "暑期手账大赛"), seen.filterIsInstance<ImageNoticePopup>()
                .map { it.findViewById<View>(R.id.iv_notice).contentDescription.toString() })
            // The activity is destroyed before the next round starts another one.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aPendingTaskIsClaimedWhenTheAppComesBack() {
        val controller = AppStart.start(token = AppStart.newUserToken("13700000401"))
        val gold = App.appViewModel.userInfo.value!!.gold
        // A non-zero taskId marks a pending task; pausing and resuming makes the app claim it.
        App.appViewModel.taskId = 13
        controller.pause().resume()

        // The claim adds 10 gold to the user held by the view model.
        await { App.appViewModel.userInfo.value!!.gold == gold + 10 }
        // After the claim the pending task is cleared to 0.
        assertEquals(0, App.appViewModel.taskId)
    }

    @Test
    fun aGuestsRequestAnswered401BringsTheLoginPopup() {
        val controller = AppStart.start()
        val main = controller.get()
        main.closeAllPopups()
        // The same pending-task claim, made as a guest, is answered 401 by the server.
        App.appViewModel.taskId = 13
        controller.pause().resume()

        // The 401 reply shows the LoginPopup, and the view model keeps the failed response.
        main.closePopupsUntil<LoginPopup>()
        assertEquals(401, App.appViewModel.errorResponse.value!!.code)
    }

    @Test
    fun theFullScreenAdStopsAtItsDailyCap() {
        val position = StaticConfig.AD_CONFIG_POSITION.AD_FULL_SCREEN.value
        // One ad of the full-screen position is configured, with "1" as its extra value.
        App.appViewModel.adConfig.value = AdConfigDto(adList = listOf(AdConfigDo(adPos = position, adId = "full", adExtra = "1")))
        // With no count recorded for today, getAdId returns the configured id.
        assertEquals("full", App.appViewModel.getAdId(position))
        // The count is kept per day under "ad_pos_day_count_" plus the position; after one
        // increase getAdId answers an empty string.
        MMKVHelper.getInstance().increaseOneDayCount("ad_pos_day_count_$position")
        assertEquals("", App.appViewModel.getAdId(position))
    }
}
