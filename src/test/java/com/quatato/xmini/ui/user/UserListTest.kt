/*
 * Tests the fans and follows lists that the user header's counts open. Relations are set up on the
 * server with asUser before the app starts. openList taps a count, finds the UserListFragment in
 * the nav host and waits until its swipe layout stops refreshing before returning it. The tests
 * check following back from the fans list, unfollowing from the follow list, opening a user from a
 * row's head, and paging 21 fans as 20 and then 1.
 */
package com.quatato.xmini.ui.user

import android.widget.TextView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.param.FollowParam
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.world.FeedTestSupport.asUser
import com.quatato.xmini.ui.world.FeedTestSupport.click
import com.quatato.xmini.ui.world.FeedTestSupport.newUser
import com.quatato.xmini.ui.world.FeedTestSupport.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserListTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    /** The list the header's count opened, once its first page is in. */
    private fun openList(user: UserFragment, count: android.view.View): UserListFragment {
        // The list is a nav destination, found through the child manager of the nav host's primary
        // fragment.
        click(count)
        var list: UserListFragment? = null
        await {
            list = user.requireActivity().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
                .fragments.filterIsInstance<UserListFragment>().firstOrNull()
            // The refresh ending is taken as the first page being in. The == false check also
            // keeps waiting while the binding is still null.
            list?.mBinding?.swipe?.isRefreshing == false
        }
        settle()
        return list!!
    }

    /**
     * Returns the follow button of the row at that position. The !! fails if the row is not laid
     * out.
     */
    private fun care(list: UserListFragment, position: Int): TextView =
        list.mBinding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.tv_care)

    @Test
    fun theFansListOfAFollowedUserHoldsTheFollowerWhomTheUserCanFollowBack() {
        val fan = newUser()
        val me = newUser()
        // The fan follows me before me opens the app, so the fans list holds the fan on its first
        // load.
        asUser(fan.token) { ApiRepository.follow(FollowParam(me.user!!.id)) }
        val user = UserTabTest.open(me.token)
        val list = openList(user, user.mBinding.clFans)
        assertEquals("粉丝列表", list.mBinding.toolbar.title)
        assertEquals(listOf(fan.user!!.id), list.mAdapter.data.map { it.id })
        assertEquals("关注", care(list, 0).text.toString())

        click(care(list, 0))
        // After the tap, the label switches to the text that the next test's follow list shows for
        // a followed user.
        await { care(list, 0).text.toString() == "已关注" }
        // Checks on the server that me now follows the fan.
        assertEquals(listOf(fan.user!!.id), runBlocking { ApiRepository.watchList(1, 20, me.user!!.id) }.data.map { it.id })
        UserTabTest.failWhileDown(list.mBinding.swipe, list.mAdapter.loadMoreModule)
    }

    @Test
    fun unfollowingFromTheFollowListRemovesTheFollowOnTheServer() {
        val me = newUser()
        // me follows user 2 ahead of time, so the follow list starts with exactly that user.
        asUser(me.token) { ApiRepository.follow(FollowParam(2)) }
        val user = UserTabTest.open(me.token)
        val list = openList(user, user.mBinding.clFollow)
        assertEquals("关注列表", list.mBinding.toolbar.title)
        assertEquals(listOf(2), list.mAdapter.data.map { it.id })
        assertEquals("已关注", care(list, 0).text.toString())

        click(care(list, 0))
        await { care(list, 0).text.toString() == "关注" }
        // An empty watchList confirms that the unfollow reached the server, not just the button's
        // label.
        assertTrue(runBlocking { ApiRepository.watchList(1, 20, me.user!!.id) }.data.isEmpty())

        // The head opens the user's page.
        click(list.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rv_head))
        // The head tap adds an OtherUserDialogFragment under the tag "userInfo" to the list's
        // parent manager.
        await { list.parentFragmentManager.findFragmentByTag("userInfo") is OtherUserDialogFragment }
    }

    @Test
    fun theListLoadsTwentyAPageAndTheNextAtTheEnd() {
        val me = newUser()
        // Makes 21 fans, one more than a page of 20, so a second page is needed for the last fan.
        val fans = (1..21).map { newUser().also { fan -> asUser(fan.token) { ApiRepository.follow(FollowParam(me.user!!.id)) } } }
        val user = UserTabTest.open(me.token)
        val list = openList(user, user.mBinding.clFans)
        assertEquals(20, list.mAdapter.data.size)

        // Scrolling to position 20, just past the 20 rows, brings the end of the list into view
        // and should start the next load, giving 20 + 1 = 21.
        list.mBinding.recyclerView.scrollToPosition(20)
        await { list.mAdapter.data.size == 21 }
        // The ids are compared as sets, so only membership is checked and not the server's order.
        assertEquals(fans.map { it.user!!.id }.toSet(), list.mAdapter.data.map { it.id }.toSet())
    }
}
