/*
 * Robolectric tests of the actions on the cards of the latest tab, hosted in a bare activity after
 * logging a new user in. Each action is checked both on the adapter's item object, which the card
 * updates in place, and on a fresh server copy from `serverText`. The tests cover liking and
 * unliking, favouriting, the like task's reward popup, sharing for the share task's gold, and the
 * buttons that open the user, comment and detail screens.
 */
package com.quatato.xmini.ui.world

import android.view.View
import android.widget.TextView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.dialog.TaskRewardPopup
import com.quatato.xmini.ui.book.BookDetailFragment
import com.quatato.xmini.ui.world.FeedTestSupport.card
import com.quatato.xmini.ui.world.FeedTestSupport.click
import com.quatato.xmini.ui.world.FeedTestSupport.host
import com.quatato.xmini.ui.world.FeedTestSupport.login
import com.quatato.xmini.ui.world.FeedTestSupport.openTab
import com.quatato.xmini.ui.world.FeedTestSupport.popup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class WorldCardTest {

    /**
     * Each call fetches the handbook again, so waits that use it see the server's current counts.
     */
    private fun serverText(id: Int) = runBlocking { ApiRepository.getTextInfo(id) }.data

    @Test
    fun likeAndFavouriteRaiseTheCountsOnTheCardAndTheServer() {
        login()
        val activity = host()
        val latest = openTab(activity, 1)
        await { latest.adapter.itemCount > 0 }
        val item = latest.adapter.getItem(0)
        // The counts are read before any tap, so later checks compare against this baseline.
        val likes = serverText(item.id).likeNum
        val favs = serverText(item.id).favNum

        click(card(latest, 0).findViewById(R.id.ll_like))
        // `item` is the object the adapter holds, so the card's own update shows here.
        await { serverText(item.id).likeNum == likes + 1 && item.likeNum == likes + 1 }
        click(card(latest, 0).findViewById(R.id.ll_collect))
        await { serverText(item.id).favNum == favs + 1 && item.favNum == favs + 1 }
        val view = card(latest, 0)
        assertEquals("${likes + 1}", view.findViewById<TextView>(R.id.tv_like_num).text.toString())
        assertEquals("${favs + 1}", view.findViewById<TextView>(R.id.tv_collect_num).text.toString())
        // The like task wants three likes: the third one's reward shows.
        for (position in 1..2) {
            val other = latest.adapter.getItem(position)
            click(card(latest, position).findViewById(R.id.ll_like))
            // The wait treats `selfLike` 0 as liked, as the detail test does.
            await { other.selfLike == 0 && serverText(other.id).selfLike == 0 }
        }
        // Together with the like on card 0 these make three likes, and the like task's reward
        // popup appears.
        await { popup<TaskRewardPopup>(activity) != null }

        click(card(latest, 0).findViewById(R.id.ll_like))
        // A second tap on the liked card takes the like back, returning both counts to the
        // baseline.
        await { serverText(item.id).likeNum == likes && item.likeNum == likes }
    }

    @Test
    fun shareCreditsTheShareTaskAndTheOtherActionsOpenTheirScreens() {
        login()
        val activity = host()
        val latest = openTab(activity, 1)
        await { latest.adapter.itemCount > 0 }
        val gold = runBlocking { ApiRepository.getUserInfo() }.data.gold
        // The task with action 3 is taken as the share task; its `gold` is the reward the wait
        // below expects.
        val share = App.appViewModel.taskInfo.value!!.first { it.action == 3 }

        click(card(latest, 0).findViewById(R.id.ll_share))
        // The share button shows an alert dialog list, and the first entry is picked. The user's
        // gold must then rise by exactly the share reward.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        await { App.appViewModel.userInfo.value?.gold == gold + share.gold }

        val fragments = latest.parentFragmentManager
        // Each button must add a fragment under its tag to the page's parent fragment manager.
        for ((id, tag) in listOf(R.id.rl_user to "userInfo", R.id.ll_comment to "comment", R.id.ll_more to "book_detail")) {
            click(card(latest, 0).findViewById<View>(id))
            await { fragments.findFragmentByTag(tag) != null }
        }
    }

    @Test
    fun aLikeInTheDetailOpenedFromACardRaisesTheCardsCount() {
        login()
        val activity = host()
        val latest = openTab(activity, 1)
        await { latest.adapter.itemCount > 0 }
        val item = latest.adapter.getItem(0)
        val likes = item.likeNum

        click(card(latest, 0).findViewById(R.id.ll_more))
        // The cast fails if the tag holds any other fragment.
        val detail = latest.parentFragmentManager.findFragmentByTag("book_detail") as BookDetailFragment
        await { detail.mViewModel.handbookInfo.value != null }
        click(detail.mBinding.llLike)
        // The like is made in the detail screen, yet the card's item object shows it.
        await { item.likeNum == likes + 1 }
        assertEquals(0, item.selfLike)
    }
}
