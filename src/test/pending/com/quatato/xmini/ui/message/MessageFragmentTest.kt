package com.quatato.xmini.ui.message

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.param.FolderParam
import com.quatato.xmini.data.param.HandbookParam
import com.quatato.xmini.data.param.TextIdParam
import com.quatato.xmini.ui.PanelTestSupport.login
import com.quatato.xmini.ui.PanelTestSupport.show
import com.quatato.xmini.widget.tab.TabMsgView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {

    /** A handbook of the logged-in user, public so others may like it. */
    private fun publishHandbook(title: String): Int {
        val folder = runBlocking { ApiRepository.userFolder(FolderParam(folderName = "本子", folderType = 1)) }.data
        return runBlocking { ApiRepository.addText(HandbookParam(draft = 1, folderId = folder.id, title = title)) }.data.textId
    }

    private fun firstRowName(list: RecyclerView): String? =
        list.getChildAt(0)?.findViewById<TextView>(R.id.tv_name)?.text?.toString()

    @Test
    fun aLikeByAnotherUserShowsWithAnUnreadBadgeUntilTheLikesAreOpened() {
        login("13900000631")
        val textId = publishHandbook("周一手账")
        val fan = login("13900000632")
        runBlocking { ApiRepository.addLike(TextIdParam(textId)) }
        login("13900000631")

        val messages = show(MessageFragment())
        val tabs = messages.requireView().findViewById<TabLayout>(R.id.tab_msg)
        val likeTab = tabs.getTabAt(1)!!
        val badge = (likeTab.customView as TabMsgView).findViewById<TextView>(R.id.tv_hot)
        await { (likeTab.customView as TabMsgView).isTvCountVisible }
        assertEquals("1", badge.text.toString())

        likeTab.select()
        var page: MessagePageFragment? = null
        await {
            page = messages.childFragmentManager.fragments.filterIsInstance<MessagePageFragment>().find { it.pageType == 3 }
            page?.view != null && firstRowName(page!!.requireView().findViewById(R.id.rv_list)) == fan.nickName
        }
        assertFalse((likeTab.customView as TabMsgView).isTvCountVisible)
        await { runBlocking { ApiRepository.msgUnreadCount() }.data.likeCnt == 0 }
    }

    @Test
    fun myLikesListTheHandbooksILiked() {
        login("13900000633")
        val textId = publishHandbook("周二手账")
        login("13900000634")
        runBlocking { ApiRepository.addLike(TextIdParam(textId)) }

        val mine = show(MyMessageFragment())
        await {
            val page = mine.parentFragmentManager.fragments.filterIsInstance<MyMessagePageFragment>().firstOrNull()
            val row = page?.view?.findViewById<RecyclerView>(R.id.rv_list)?.getChildAt(0)
            row?.findViewById<TextView>(R.id.tv_content)?.text == "点赞了 周二手账"
        }
    }
}
