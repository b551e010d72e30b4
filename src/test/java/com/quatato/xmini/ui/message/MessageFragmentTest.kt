/*
 * Covers the message screens reached from the main activity's news button: the like tab with its
 * unread badge, the list of handbooks this account liked, a message page surviving recreation, and
 * failed loads. Setup goes through ApiRepository: one phone number publishes a handbook and
 * another likes it, each logging in first. The main activity is then started for one of them, and
 * the test waits for the page fragments to show rows. firstRow reads a text view from the list's
 * first laid-out child, and returns null while the list is still empty.
 */
package com.quatato.xmini.ui.message

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.param.FolderParam
import com.quatato.xmini.data.param.HandbookParam
import com.quatato.xmini.data.param.TextIdParam
import com.quatato.xmini.ui.PanelTestSupport
import com.quatato.xmini.ui.PanelTestSupport.click
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.user.UserTabTest
import com.quatato.xmini.widget.tab.TabMsgView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    /** The phone's user publishes a handbook others may like: its id. */
    private fun publishHandbook(phone: String, title: String): Int {
        PanelTestSupport.login(phone)
        val folder = runBlocking { ApiRepository.userFolder(FolderParam(folderName = "本子", folderType = 1)) }.data
        return runBlocking { ApiRepository.addText(HandbookParam(draft = 1, folderId = folder.id, title = title)) }.data.textId
    }

    /**
     * Logging in switches the account that the like is sent as.
     */
    private fun like(phone: String, textId: Int) {
        PanelTestSupport.login(phone)
        runBlocking { ApiRepository.addLike(TextIdParam(textId)) }
    }

    private fun firstRow(list: RecyclerView, id: Int): String? =
        list.getChildAt(0)?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun aLikeByAnotherUserShowsWithAnUnreadBadgeUntilTheLikesAreOpened() {
        val textId = publishHandbook("13900000631", "周一手账")
        like("13900000632", textId)
        val main = PanelTestSupport.start("13900000631").get()
        PanelTestSupport.press(main, R.id.iv_news)
        val messages = PanelTestSupport.page<MessageFragment>(main)
        // Tab 1 holds likes; its custom view is the badge counting unread likes.
        val likeTab = messages.requireView().findViewById<TabLayout>(R.id.tab_msg).getTabAt(1)!!
        val badge = likeTab.customView as TabMsgView
        await { badge.isTvCountVisible }
        // One like from another account gives an unread count of 1.
        assertEquals("1", badge.findViewById<TextView>(R.id.tv_hot).text.toString())

        likeTab.select()
        await {
            val page = messages.childFragmentManager.fragments.filterIsInstance<MessagePageFragment>()
                .find { it.pageType == 3 && it.view != null }
            // The like page is the MessagePageFragment whose pageType is 3. Its first row names
            // the account that liked.
            page != null && firstRow(page.requireView().findViewById(R.id.rv_list), R.id.tv_name) == "手帐er0632"
        }
        // Opening the likes hides the badge at once, and the server's unread like count then drops
        // to 0.
        assertFalse(badge.isTvCountVisible)
        await { runBlocking { ApiRepository.msgUnreadCount() }.data.likeCnt == 0 }
        val likes = messages.childFragmentManager.fragments.filterIsInstance<MessagePageFragment>().first { it.pageType == 3 }
        // Hands the like page's swipe layout and load-more module to the shared failure check.
        UserTabTest.failWhileDown(likes.mBinding.swipe, likes.likeAdapter!!.loadMoreModule)
    }

    @Test
    fun myLikesListTheHandbooksILiked() {
        like("13900000634", publishHandbook("13900000633", "周二手账"))
        val main = PanelTestSupport.start("13900000634").get()
        PanelTestSupport.press(main, R.id.iv_news)
        val messages = PanelTestSupport.page<MessageFragment>(main)
        // ll_right_1 opens this account's own messages, which the test then finds as
        // MyMessageFragment.
        click(messages.requireView().findViewById(R.id.ll_right_1))
        val mine = PanelTestSupport.page<MyMessageFragment>(main)
        await {
            val page = mine.childFragmentManager.fragments.filterIsInstance<MyMessagePageFragment>().firstOrNull()
            // Returns false from the poll while the page has no view yet, so the wait retries
            // instead of failing.
            firstRow(page?.view?.findViewById(R.id.rv_list) ?: return@await false, R.id.tv_content) == "点赞了 周二手账"
        }
    }

    @Test
    fun aRecreatedMessagePageKeepsItsType() {
        like("13900000636", publishHandbook("13900000635", "周三手账"))
        val controller = PanelTestSupport.start("13900000635")
        PanelTestSupport.press(controller.get(), R.id.iv_news)
        val messages = PanelTestSupport.page<MessageFragment>(controller.get())
        messages.requireView().findViewById<TabLayout>(R.id.tab_msg).getTabAt(1)!!.select()
        await { messages.childFragmentManager.fragments.filterIsInstance<MessagePageFragment>().any { it.pageType == 3 && it.view != null } }
        // Recreating the activity builds new fragments from saved state.
        controller.recreate()
        val again = PanelTestSupport.page<MessageFragment>(controller.get())
        await {
            // The page that is resumed after recreation must still be the like page, because its
            // first row shows the liker's name.
            val page = again.childFragmentManager.fragments.filterIsInstance<MessagePageFragment>().find { it.isResumed && it.view != null }
            firstRow(page?.requireView()?.findViewById(R.id.rv_list) ?: return@await false, R.id.tv_name) == "手帐er0636"
        }
    }

    @Test
    fun myLikesThatFailToLoadStopTheSpinnerAndLetTheUserTryAgain() {
        like("13900000638", publishHandbook("13900000637", "周四手账"))
        val main = PanelTestSupport.start("13900000638").get()
        PanelTestSupport.press(main, R.id.iv_news)
        click(PanelTestSupport.page<MessageFragment>(main).requireView().findViewById(R.id.ll_right_1))
        val mine = PanelTestSupport.page<MyMessageFragment>(main)
        var page: MyMessagePageFragment? = null
        await { page = mine.childFragmentManager.fragments.filterIsInstance<MyMessagePageFragment>().firstOrNull { it.view != null }; page != null }
        val swipe = page!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)
        val more = (page!!.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as AdapterMsgMy).loadMoreModule
        // The first load must finish, and its spinner stop, before the failure check starts.
        await { !swipe.isRefreshing }
        UserTabTest.failWhileDown(swipe, more)
    }
}
