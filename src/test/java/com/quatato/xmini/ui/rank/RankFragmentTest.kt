/*
 * Drives the rank screen under Robolectric against the test server, polling with await until
 * fragments and views appear. The first test reads the week list straight from ApiRepository. It
 * checks that places one to three land on the podium views and the rest in the RecyclerView
 * adapter, then follows the first place and opens that user's dialog from the podium head. The
 * second test selects the second tab, recreates the activity and checks that the resumed page
 * still has the month type. tearDown resets AppStart's popup queue after each test.
 */
package com.quatato.xmini.ui.rank

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.ui.PanelTestSupport
import com.quatato.xmini.ui.PanelTestSupport.click
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.user.OtherUserDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankFragmentTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    @Test
    fun theWeekRankShowsTheServersOrderAndFollowsAndOpensFromThePodium() {
        val main = PanelTestSupport.start("13900000621").get()
        // Fetched before the screen is opened, so the assertions compare against the server's own
        // order (page 1, size 20). The assertions below index up to expected[2], so they need at
        // least three entries.
        val expected = runBlocking { ApiRepository.getRankList(RankPageFragment.PAGE_WEEK, 1, 20) }.data
        PanelTestSupport.press(main, R.id.iv_rank)
        val rank = PanelTestSupport.page<RankFragment>(main)
        var page: RankPageFragment? = null
        // page is a var assigned inside the lambda on every poll, so the last match can be read
        // once the child manager has made the page and its view.
        await {
            page = rank.childFragmentManager.fragments.filterIsInstance<RankPageFragment>().firstOrNull()
            page?.view != null
        }
        val view = page!!.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        await { text(R.id.tv_name_1) == expected[0].nickName }
        assertEquals(listOf(expected[1].nickName, expected[2].nickName), listOf(text(R.id.tv_name_2), text(R.id.tv_name_3)))
        // The rows after the podium (the adapter's count also holds the load-more footer).
        val rows = view.findViewById<RecyclerView>(R.id.rv_rank).adapter as AdapterRankItem
        // With 20 entries expected, 20 - 3 = 17 rows must reach the adapter's data. The check uses
        // >= so that extra rows do not stall the wait.
        await { rows.data.size >= expected.size - 3 }
        // Only the first expected.size - 3 rows are compared, so any further rows are ignored.
        assertEquals(expected.drop(3).map { it.userId }, rows.data.take(expected.size - 3).map { it.userId })
        assertEquals("未上榜", text(R.id.tv_my_rank))

        // The first place is not followed yet: following hides the button, and the server agrees.
        click(view.findViewById(R.id.iv_care_1))
        await { view.findViewById<View>(R.id.iv_care_1).visibility == View.GONE }
        assertEquals(0, runBlocking { ApiRepository.getRankList(RankPageFragment.PAGE_WEEK, 1, 20) }.data[0].isWatch)

        click(view.findViewById(R.id.rv_head_1))
        // The head tap is expected to add an OtherUserDialogFragment under the tag "userInfo" to
        // the page's parent fragment manager.
        await { page!!.parentFragmentManager.findFragmentByTag("userInfo") is OtherUserDialogFragment }
    }

    @Test
    fun aRecreatedMonthRankStaysOnTheMonth() {
        val controller = PanelTestSupport.start("13900000622")
        PanelTestSupport.press(controller.get(), R.id.iv_rank)
        val rank = PanelTestSupport.page<RankFragment>(controller.get())
        // Tab index 1 is taken to be the month page, which the await below confirms through
        // pageType.
        rank.mBinding.tabItem.getTabAt(1)!!.select()
        await { rank.childFragmentManager.fragments.filterIsInstance<RankPageFragment>().any { it.isResumed && it.pageType == RankPageFragment.PAGE_MONTH } }
        // Recreation rebuilds the activity and its fragments, so the RankFragment found earlier is
        // stale and is looked up again.
        controller.recreate()
        val again = PanelTestSupport.page<RankFragment>(controller.get())
        await { again.childFragmentManager.fragments.filterIsInstance<RankPageFragment>().any { it.isResumed && it.view != null } }
        // single fails if no resumed page or more than one resumed page exists. This also catches
        // an old and a new page both being resumed.
        assertEquals(RankPageFragment.PAGE_MONTH, again.childFragmentManager.fragments.filterIsInstance<RankPageFragment>().single { it.isResumed }.pageType)
    }
}
