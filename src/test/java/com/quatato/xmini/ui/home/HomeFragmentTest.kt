/*
 * Covers the home tab's scene and offers, starting the whole app through AppStart each time. The
 * scene helper starts with a token, closes the start's popups and waits until the scene view has
 * its five children. The place helper reads an ornament's saved x and y from the scene info, so a
 * move can be compared across two starts. Other tests cover the sale offer popup and its floating
 * countdown entry, and the QQ button's view intent. The home popup queue is emptied after each
 * test, because it outlives the test in the sandbox.
 */
package com.quatato.xmini.ui.home

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.base.App
import com.quatato.xmini.data.BooleanWrapper
import com.quatato.xmini.dialog.VipSaleTipsPopup
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.AppStart.closeAllPopups
import com.quatato.xmini.ui.main.AppStart.closePopupsUntil
import com.quatato.xmini.ui.main.AppStart.popups
import com.quatato.xmini.ui.edit.EditorTest.Companion.touch
import com.quatato.xmini.ui.login.LoginPopup
import com.quatato.xmini.widget.SceneView
import com.quatato.xmini.ui.vip.VipFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    @Test
    fun theSceneShowsItsBackgroundAndOrnaments() {
        // Starting with the default empty token runs the app as a guest.
        val home = AppStart.home(AppStart.start().get())!!
        val scene = home.mBinding.scene
        // the background image and the four ornaments of assets/scene.json
        await { scene.sceneView.childCount == 5 }
        // The scene shown must be the one with id 1.
        assertEquals(1, scene.sceneInfo.sceneId)
        // A non-zero width shows that the screen image has been laid out.
        assertTrue(scene.findViewById<View>(R.id.iv_screen).width > 0)
    }

    /** The home scene of a start with the token, once its ornaments are placed. */
    private fun scene(token: String): SceneView {
        val main = AppStart.start(token).get()
        // Closing the start's popups leaves the scene free to take touches.
        main.closeAllPopups()
        val scene = AppStart.home(main)!!.mBinding.scene
        await { scene.sceneView.childCount == 5 }
        return scene
    }

    /**
     * Flattens the items of every layer and returns the x and y of the one whose id matches;
     * single() fails if no item or more than one item has that id.
     */
    private fun place(scene: SceneView, id: Int) =
        scene.sceneInfo.layers.flatMap { it.list }.single { it.id == id }.let { it.x to it.y }

    @Test
    fun aGuestsLongPressOnAMovableOrnamentOpensTheLogin() {
        // An empty token starts the app as a guest.
        val scene = scene("")
        scene.sceneView.findViewById<View>(3).performLongClick()
        // Exactly one popup must be showing, and it must be the login popup.
        assertTrue((scene.context as Activity).popups().single() is LoginPopup)
    }

    @Test
    fun aMovedOrnamentStaysWhereItWasLeftOnTheNextStart() {
        val token = AppStart.newUserToken("13700000501")
        val scene = scene(token)
        scene.sceneView.findViewById<View>(3).performLongClick()
        val edit = scene.findViewById<View>(R.id.rl_edit)
        // The drag on the edit layer goes from (500, 500) to (300, 400).
        touch(edit, MotionEvent.ACTION_DOWN, 500f, 500f)
        touch(edit, MotionEvent.ACTION_MOVE, 300f, 400f)
        touch(edit, MotionEvent.ACTION_UP, 300f, 400f)
        // Idling lets the move take effect before the confirm tap.
        ShadowLooper.idleMainLooper()
        scene.findViewById<View>(R.id.iv_confirm).performClick()
        val moved = place(scene, 3)
        // The test takes (1330, 1100) as ornament 3's starting place, so the ornament must have
        // left it.
        assertNotEquals(1330 to 1100, moved)

        // The popup queue is emptied before the second start, so that start shows its popups
        // afresh.
        AppStart.resetPopupQueue()
        // A fresh start with the same token must show the ornament at the moved place, so the move
        // is kept beyond the first start.
        assertEquals(moved, place(scene(token), 3))
    }

    @Test
    fun theSaleOfferPopsUpThenFloatsWithItsCountdownUntilBought() {
        val main = AppStart.start().get()
        val home = AppStart.home(main)!!
        // Every other popup of the start is dismissed until the sale offer shows.
        val sale = main.closePopupsUntil<VipSaleTipsPopup>()
        assertEquals("¥6.00", sale.findViewById<TextView>(R.id.tv_price).text.toString())
        sale.findViewById<View>(R.id.tv_cancel).performClick()

        assertEquals(View.VISIBLE, home.mBinding.llFloating.visibility)
        assertEquals(View.VISIBLE, home.mBinding.tvCountdown.visibility)
        home.mBinding.llFloating.performClick()
        await { home.parentFragmentManager.findFragmentByTag("vip") is VipFragment }

        // Setting the LiveData value on the main thread reaches active observers at once, so the
        // floating entry is hidden by the next line.
        App.appViewModel.buySuccess.value = BooleanWrapper(true)
        assertEquals(View.GONE, home.mBinding.llFloating.visibility)
    }

    @Test
    fun theQqButtonOpensTheGroupOfTheChannelConfig() {
        val main = AppStart.start().get()
        main.closeAllPopups()
        // Clearing the started activities first makes sure the intent read below comes from the QQ
        // tap.
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.iv_qq).performClick()

        val qq = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, qq.action)
        // The view intent's data must carry the uin value that the test's channel config holds.
        assertTrue(qq.dataString!!.contains("uin=123456789"))
    }
}
