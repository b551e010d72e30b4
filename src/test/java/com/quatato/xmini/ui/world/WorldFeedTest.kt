/*
 * Checks the world feed's tabs under Robolectric against the stub server: the latest tab's first
 * page and its load-more from the last card, the follow tab's failure, reload after login and end
 * of list, and which tab is showing after the activity is recreated. Each test sets up users
 * through FeedTestSupport and reads the expected pages straight from ApiRepository. It then opens
 * the tab in a fresh host and polls with await until the adapter matches.
 */
package com.quatato.xmini.ui.world

import androidx.appcompat.app.AppCompatActivity
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.param.FollowParam
import com.quatato.xmini.ui.world.FeedTestSupport.host
import com.quatato.xmini.ui.world.FeedTestSupport.login
import com.quatato.xmini.ui.world.FeedTestSupport.newUser
import com.quatato.xmini.ui.world.FeedTestSupport.openTab
import com.quatato.xmini.ui.world.FeedTestSupport.publish
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WorldFeedTest {

    /**
     * Handbook ids in the order the adapter holds them, compared with the server's pages.
     */
    private fun ids(page: WorldPageFragment) = page.adapter.data.map { it.id }

    @Test
    fun latestTabListsTheSquareNewestFirstAndPagesOnAtTheLastCard() {
        login()
        // The square is shared across tests, so it only publishes when there is no second page of
        // 20 yet; 21 items guarantee one.
        if (runBlocking { ApiRepository.getSquare(1, 1, 20) }.total <= 20) publish(21)
        val page1 = runBlocking { ApiRepository.getSquare(1, 1, 20) }.data.map { it.id }
        val page2 = runBlocking { ApiRepository.getSquare(1, 2, 20) }.data.map { it.id }
        val latest = openTab(host(), 1)

        await { latest.adapter.itemCount == 20 }
        assertEquals(page1, ids(latest))
        val times = latest.adapter.data.map { it.publishTime }
        assertEquals(times.sortedDescending(), times)

        // Showing the last card of the first page (index 19) must trigger the next page, which is
        // appended after the first.
        latest.mBinding.vp2WorldPage.setCurrentItem(19, false)
        await { latest.adapter.itemCount > 20 }
        assertEquals(page1 + page2, ids(latest))
    }

    @Test
    fun followTabLoadsWhenTheLoginChangesAndStopsAtTheEnd() {
        // The fan follows user 2 with its own token, while the app itself stays logged out.
        val fan = newUser()
        FeedTestSupport.asUser(fan.token) { ApiRepository.follow(FollowParam(2)) }
        val follow = openTab(host(), 3)
        // Logged out, the follow tab's request fails and shows this toast.
        await { ShadowToast.getTextOfLatestToast() == "请求失败，请稍后重试" }
        assertEquals(0, follow.adapter.itemCount)
        // A failed refresh or load-more stops the spinner and leaves pull-to-refresh on.
        assertFalse(follow.mBinding.swipe.isRefreshing)
        val toasts = ShadowToast.shownToastCount()
        follow.request(false)
        await { ShadowToast.shownToastCount() > toasts }
        assertTrue(follow.mBinding.swipe.isEnabled)

        // Logging in must make the open tab reload on its own; the expected list is the fan's
        // first page of 20.
        login(fan)
        val expected = FeedTestSupport.asUser(fan.token) { ApiRepository.getMySubStarHandbook(1, 20) }.data.map { it.id }
        await { follow.adapter.itemCount == expected.size }
        assertEquals(expected, ids(follow))

        // Past the end: an empty page leaves the list and the page counter as they are.
        val page = follow.mViewModel.page
        follow.request(false)
        await { ShadowToast.getTextOfLatestToast() == "没有更多数据了" }
        assertEquals(expected, ids(follow))
        assertEquals(page, follow.mViewModel.page)
    }

    @Test
    fun aRecreatedFeedKeepsTheTabsFeed() {
        login()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        openTab(controller.get(), 1)
        controller.recreate()
        // single() also fails if recreation left two world fragments.
        val world = controller.get().supportFragmentManager.fragments.filterIsInstance<WorldFragment>().single()
        await { world.childFragmentManager.fragments.filterIsInstance<WorldPageFragment>().any { it.isResumed && it.adapter.itemCount > 0 } }
        val page = world.childFragmentManager.fragments.filterIsInstance<WorldPageFragment>().first { it.isResumed }
        // The restored page must be the latest tab (index 1), not the first tab.
        assertEquals(StaticConfig.WORLD_TAB[1].id, page.pageType)
    }
}
