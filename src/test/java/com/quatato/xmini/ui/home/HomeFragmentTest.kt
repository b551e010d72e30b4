package com.quatato.xmini.ui.home

import android.content.Intent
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
import com.quatato.xmini.ui.vip.VipFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    @Test
    fun theSceneShowsItsBackgroundAndOrnaments() {
        val home = AppStart.home(AppStart.start().get())!!
        val scene = home.mBinding.scene
        // the background image and the four ornaments of assets/scene.json
        await { scene.sceneView.childCount == 5 }
        assertEquals(1, scene.sceneInfo.sceneId)
        assertTrue(scene.findViewById<View>(R.id.iv_screen).width > 0)
    }

    @Test
    fun theSaleOfferPopsUpThenFloatsWithItsCountdownUntilBought() {
        val main = AppStart.start().get()
        val home = AppStart.home(main)!!
        val sale = main.closePopupsUntil<VipSaleTipsPopup>()
        assertEquals("¥6.00", sale.findViewById<TextView>(R.id.tv_price).text.toString())
        sale.findViewById<View>(R.id.tv_cancel).performClick()

        assertEquals(View.VISIBLE, home.mBinding.llFloating.visibility)
        assertEquals(View.VISIBLE, home.mBinding.tvCountdown.visibility)
        home.mBinding.llFloating.performClick()
        await { home.parentFragmentManager.findFragmentByTag("vip") is VipFragment }

        App.appViewModel.buySuccess.value = BooleanWrapper(true)
        assertEquals(View.GONE, home.mBinding.llFloating.visibility)
    }

    @Test
    fun theQqButtonOpensTheGroupOfTheChannelConfig() {
        val main = AppStart.start().get()
        main.closeAllPopups()
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.iv_qq).performClick()

        val qq = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, qq.action)
        assertTrue(qq.dataString!!.contains("uin=123456789"))
    }
}
