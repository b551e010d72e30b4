package com.quatato.xmini.ui.sign

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.base.App
import com.quatato.xmini.ui.PanelTestSupport.activity
import com.quatato.xmini.ui.PanelTestSupport.click
import com.quatato.xmini.ui.PanelTestSupport.login
import com.quatato.xmini.ui.PanelTestSupport.popup
import com.quatato.xmini.ui.home.HomeSignClickListener
import com.quatato.xmini.utils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SignPopupTest {

    private fun openWeek(): Pair<SignPopup, RecyclerView> {
        val activity = activity()
        HomeSignClickListener().onClick(View(activity))
        val popup = popup<SignPopup>(activity)
        val days = popup.findViewById<RecyclerView>(R.id.rv_days)
        await { days.adapter!!.itemCount == 7 && days.childCount == 7 }
        return popup to days
    }

    private fun dayLabel(days: RecyclerView, day: Int) =
        days.getChildAt(day - 1).findViewById<TextView>(R.id.tv_day).text.toString()

    @Test
    fun signingTodayGivesTheDaysGoldAndShowsTheDaySigned() {
        val gold = login("13900000601").gold
        val (popup, days) = openWeek()
        val today = DateUtils.getDayOfWeek(Date())
        val reward = (days.adapter as AdapterSignItem).getItem(today - 1).rewardGold

        click(popup.findViewById(R.id.tv_sign))
        await { App.appViewModel.userInfo.value!!.gold == gold + reward }
        await { dayLabel(days, today) == "已签到" }

        // The same day again: the server refuses and the popup says why.
        click(popup.findViewById(R.id.tv_sign))
        await { ShadowToast.getTextOfLatestToast() == "今天已签到" }
        assertEquals(gold + reward, App.appViewModel.userInfo.value!!.gold)
    }

    @Test
    fun aMissedDayOffersAMakeUpThatNeedsAVideo() {
        login("13900000602")
        val (_, days) = openWeek()
        val today = DateUtils.getDayOfWeek(Date())
        // Every day before today this week is missed; on a Monday there is none.
        assumeTrue(today > 1)
        assertEquals("补签", dayLabel(days, 1))
        click(days.getChildAt(0).findViewById(R.id.tv_day))
        // No ad can be shown here: the make-up ends with the ad helper's message, nothing signed.
        await { ShadowToast.getTextOfLatestToast() == "广告加载失败，请稍后再试" }
        assertEquals("补签", dayLabel(days, 1))
    }
}
