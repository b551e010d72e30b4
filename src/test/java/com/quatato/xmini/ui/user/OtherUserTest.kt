/*
 * Tests OtherUserDialogFragment for user 2, shown through the FeedTestSupport helpers after login.
 * The first test checks the header against otherUserInfo and otherUserExtInfo, and checks that a
 * follow raises the server's fan count by one. It then checks that the square page lists the
 * server's handbooks in order and opens a BookDetailFragment for the first one. The second test
 * rebuilds the dialog with showRecreated and checks that the square list returns and that its
 * failure handling still works.
 */
package com.quatato.xmini.ui.user

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.ui.book.BookDetailFragment
import com.quatato.xmini.ui.world.FeedTestSupport.click
import com.quatato.xmini.ui.world.FeedTestSupport.host
import com.quatato.xmini.ui.world.FeedTestSupport.login
import com.quatato.xmini.ui.world.FeedTestSupport.settle
import com.quatato.xmini.ui.world.FeedTestSupport.show
import com.quatato.xmini.ui.world.FeedTestSupport.showRecreated
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtherUserTest {

    @Test
    fun anotherUsersPageShowsTheHeaderFollowsAndOpensTheirHandbooks() {
        login()
        val activity = host()
        // The fan count is read before the dialog opens, so the follow can be checked as a
        // difference: for example, 5 before means 6 after.
        val fans = runBlocking { ApiRepository.otherUserExtInfo(2) }.data.beFollowNum
        val page = show(activity, OtherUserDialogFragment.newInstance(2))
        // Waits for the name and the fan count together, so no assertion below runs against a
        // half-filled header.
        await { page.mBinding.tvName.text.toString() == "Bob" && page.mBinding.tvFansNum.text.toString() == "$fans" }
        val bob = runBlocking { ApiRepository.otherUserInfo(2) }.data
        assertEquals("ID：${bob.nickId} · 来自${bob.city}", page.mBinding.tvInfo.text.toString())
        assertEquals(View.VISIBLE, page.mBinding.ivCare.visibility)

        click(page.mBinding.ivCare)
        await { page.mBinding.ivCare.visibility == View.GONE }
        // The count is re-read from the server, so this checks the stored follow rather than
        // anything the screen shows.
        assertEquals(fans + 1, runBlocking { ApiRepository.otherUserExtInfo(2) }.data.beFollowNum)

        // The world tab lists Bob's square handbooks; a tap opens one.
        val square = runBlocking { ApiRepository.getUserPublicText(2, 1, 20, OtherPageFragment.PAGE_SQUARE) }.data
        // The square page is picked by pageType rather than by position in the fragment list.
        val world = page.childFragmentManager.fragments.filterIsInstance<OtherPageFragment>().first { it.pageType == OtherPageFragment.PAGE_SQUARE }
        val list = world.mBinding.rvList
        // The ids are compared as lists, so the order must match the server's page as well as its
        // content.
        await { (list.adapter as AdapterStarHandbook).data.map { it.id } == square.map { it.id } }
        settle()
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        await { world.parentFragmentManager.findFragmentByTag("book_detail") != null }
        // The dialog is added under "book_detail" to the page's parent manager, and its textId
        // must be that of the first square handbook.
        assertEquals(square[0].id, (world.parentFragmentManager.findFragmentByTag("book_detail") as BookDetailFragment).textId)
    }

    @Test
    fun aRecreatedPageStaysOnTheUserAndTheTabsKeepTheirLists() {
        login()
        // Kept as a lambda so that the same lookup can be run on the recreated dialog.
        val pages = { dialog: OtherUserDialogFragment -> dialog.childFragmentManager.fragments.filterIsInstance<OtherPageFragment>() }
        val page = showRecreated(OtherUserDialogFragment.newInstance(2)) { pages(it).any { p -> p.view != null } }
        await { page.mBinding.tvName.text.toString() == "Bob" }
        val square = runBlocking { ApiRepository.getUserPublicText(2, 1, 20, OtherPageFragment.PAGE_SQUARE) }.data
        // The page's kept view model hands its last list over again before the new first page
        // comes, so the rows may show twice.
        await { pages(page).any { (it.mBinding.rvList.adapter as AdapterStarHandbook).data.map { h -> h.id }.distinct() == square.map { h -> h.id } } }
        // The resumed page is the one on screen, and its swipe layout and load-more module go to
        // the failure check.
        val world = pages(page).first { it.isResumed }
        UserTabTest.failWhileDown(world.mBinding.swipe, (world.mBinding.rvList.adapter as AdapterStarHandbook).loadMoreModule)
    }
}
