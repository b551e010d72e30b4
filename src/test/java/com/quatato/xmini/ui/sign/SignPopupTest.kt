/*
 * Tests of the sign-in popup's week. The week list is awaited until it has seven day views; days
 * are counted from 1, with Monday as day 1. One test signs today from the startup popup queue and
 * checks the gold and a refused second sign-in; the other taps a missed day and checks that the
 * make-up needs an ad.
 */
package com.quatato.xmini.ui.sign

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.base.App
import com.quatato.xmini.ui.PanelTestSupport
import com.quatato.xmini.ui.PanelTestSupport.click
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.AppStart.closePopupsUntil
import com.quatato.xmini.utils.DateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SignPopupTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    private fun week(popup: SignPopup): RecyclerView {
        // The days are shown once seven children are laid out.
        val days = popup.findViewById<RecyclerView>(R.id.rv_days)
        await { days.childCount == 7 }
        return days
    }

    private fun dayLabel(days: RecyclerView, day: Int) =
        days.getChildAt(day - 1).findViewById<TextView>(R.id.tv_day).text.toString()

    @Test
    fun signingTodayInTheQueuedPopupGivesTheDaysGoldOnce() {
        // The login returns the user's token, which is stored before the start.
        val token = PanelTestSupport.login("13900000601").token
        // Today's sign-in task is open: the home queue shows the sign-in popup after the task list.
        val main = AppStart.start(token).get()
        val popup = main.closePopupsUntil<SignPopup>()
        val days = week(popup)
        val gold = App.appViewModel.userInfo.value!!.gold
        val today = DateUtils.getDayOfWeek(Date())
        // Today's reward comes from the adapter: on a Wednesday, day 3, it is item 2.
        val reward = (days.adapter as AdapterSignItem).getItem(today - 1).rewardGold

        click(popup.findViewById(R.id.tv_sign))
        // The gold grows by exactly that day's reward.
        await { App.appViewModel.userInfo.value!!.gold == gold + reward }
        await { dayLabel(days, today) == "已签到" }

        // The same day again (a tap within 600 ms of the last counts as a double tap and is
        // dropped): the server refuses and the popup shows its message.
        Thread.sleep(600)
        click(popup.findViewById(R.id.tv_sign))
        await { ShadowToast.getTextOfLatestToast() == "今天已签到" }
        // The refused sign-in leaves the gold unchanged.
        assertEquals(gold + reward, App.appViewModel.userInfo.value!!.gold)
    }

    @Test
    fun aMissedDayOffersAMakeUpThatNeedsAVideo() {
        val today = DateUtils.getDayOfWeek(Date())
        // Every day before today this week is missed; on a Monday there is none.
        assumeTrue(today > 1)
        // A new user, so no day of this week has been signed yet.
        val main = PanelTestSupport.start("13900000602").get()
        PanelTestSupport.press(main, R.id.iv_sign)
        val days = week(PanelTestSupport.popup<SignPopup>(main))
        // Day 1 lies before today, so it offers "补签".
        assertEquals("补签", dayLabel(days, 1))

        click(days.getChildAt(0).findViewById(R.id.tv_day))
        // No ad can be shown here: the make-up ends with the ad helper's message, nothing signed.
        await { ShadowToast.getTextOfLatestToast() == "广告加载失败，请稍后再试" }
        // The failed ad leaves day 1 unsigned.
        assertEquals("补签", dayLabel(days, 1))
    }
}
