/*
 * Tests CommentFragment and its AdapterComment against the stub server: top comments with their
 * nested replies, clickable @ links, sending replies with an @ picked from the search dialog,
 * paging, deleting and surviving recreation. open shows the fragment for a handbook and author and
 * waits for the first page. row scrolls a comment into view and settles layout, so its view holder
 * exists before it is read. Server state is checked through ApiRepository, and asUser reads
 * another account's messages.
 */
package com.quatato.xmini.ui.comment

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.param.SendCommentParam
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.dialog.TaskRewardPopup
import com.quatato.xmini.ui.user.OtherUserDialogFragment
import com.quatato.xmini.ui.world.FeedTestSupport.asUser
import com.quatato.xmini.ui.world.FeedTestSupport.click
import com.quatato.xmini.ui.world.FeedTestSupport.host
import com.quatato.xmini.ui.world.FeedTestSupport.login
import com.quatato.xmini.ui.world.FeedTestSupport.popup
import com.quatato.xmini.ui.world.FeedTestSupport.publish
import com.quatato.xmini.ui.world.FeedTestSupport.settle
import com.quatato.xmini.ui.world.FeedTestSupport.show
import com.quatato.xmini.ui.world.FeedTestSupport.showRecreated
import com.quatato.xmini.widget.CommentSecondView
import com.quatato.xmini.widget.MsgEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentTest {

    private lateinit var activity: AppCompatActivity
    /**
     * Set by open or by showRecreated before any test reads it; adapter below always reads the
     * fragment's current adapter.
     */
    private lateinit var comments: CommentFragment
    private val adapter get() = comments.mBinding.rvComment.adapter as AdapterComment

    /**
     * textId is the handbook and authorId its author; the recreated test checks that the author
     * reaches the adapter.
     */
    private fun open(textId: Int, authorId: Int) {
        activity = host()
        comments = show(activity, CommentFragment.newInstance(textId, authorId))
        await { adapter.itemCount > 0 }
    }

    /** The laid-out row of the comment. */
    private fun row(commentId: Int): View {
        val position = adapter.data.indexOfFirst { it.id == commentId }
        // RecyclerView only keeps holders for rows it has laid out, so the scroll and settle must
        // come before the lookup, or the !! fails.
        comments.mBinding.rvComment.scrollToPosition(position)
        settle()
        return comments.mBinding.rvComment.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun replies(row: View) = row.findViewById<RecyclerView>(R.id.rv_second)
    /**
     * parent 0 sends a top-level comment; any other value replies to that comment. Returns the new
     * comment's id.
     */
    private fun sent(textId: Int, content: String, parent: Int = 0) =
        runBlocking { ApiRepository.sendComment(SendCommentParam(textId, content = content, parentCommentId = parent)) }.data.id

    @Test
    fun topCommentsShowTheirAtLinksAndReplies() {
        open(1, 2)
        val top = runBlocking { ApiRepository.getToplist(1, 1, 20) }
        // The list shows the server's first page in the server's order.
        assertEquals(top.data.map { it.id }, adapter.data.map { it.id })
        // The header uses the server's total, not the number of rows loaded.
        assertEquals("共${top.total}条评论", comments.mBinding.tvCommentNum.text.toString())

        val reply = (replies(row(1)).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_content))
        assertEquals("回复 Alice：谢谢喜欢～", reply.text.toString().trim())
        // Exactly one colour span exists in the reply, and its colour is 0xFFCCCCCC.
        val name = (reply.text as Spanned).getSpans(0, reply.length(), ForegroundColorSpan::class.java).single()
        assertEquals(0xFFCCCCCC.toInt(), name.foregroundColor)

        val content = row(3).findViewById<TextView>(R.id.tv_content)
        assertEquals("@Bob 求模板", content.text.toString().trim())
        (content.text as Spanned).getSpans(0, content.length(), ClickableSpan::class.java)[0].onClick(content)
        settle()
        assertEquals(2, (activity.supportFragmentManager.findFragmentByTag("userInfo") as OtherUserDialogFragment).otherId)
    }

    @Test
    fun aRecreatedCommentListStaysOnItsHandbookAndAuthor() {
        val me = login()
        val textId = publish(1, "turned")[0]
        comments = showRecreated(CommentFragment.newInstance(textId, me.user!!.id))
        // The author id survives recreation; sending a comment afterwards checks that the handbook
        // id survived too.
        assertEquals(me.user!!.id, adapter.authorId)
        click(comments.mBinding.tvMsg)
        val send = popup<CommentSendPopup>(comments.requireActivity())!!
        send.findViewById<MsgEditText>(R.id.msgEditText).setText("转过来了")
        click(send.findViewById(R.id.tv_send))
        await { runBlocking { ApiRepository.getToplist(textId, 1, 20) }.data.any { it.content.trim() == "转过来了" } }
    }

    @Test
    fun aReplyWithAnAtShowsUnderItsCommentAndReachesTheAtUser() {
        val me = login()
        open(1, 2)
        click(row(1))
        val send = popup<CommentSendPopup>(activity)!!
        // "好棒 " is three characters, so selection 3 puts the cursor after the space, where the @
        // is inserted.
        send.findViewById<MsgEditText>(R.id.msgEditText).apply { setText("好棒 "); setSelection(3) }
        click(send.findViewById(R.id.tv_at))
        val at = activity.supportFragmentManager.findFragmentByTag("atList") as AtListDialogFragment
        // Searching Cindy, then a name that finds nobody, then Cindy again checks that the results
        // are replaced each time, not added to.
        for (key in listOf("Cindy", "无此人", "Cindy")) {
            at.mBinding.etFind.setText(key)
            at.mBinding.etFind.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // A search that finds nobody clears the users the one before found.
            await { at.findAdapter.data.map { it.nickName } == if (key == "Cindy") listOf("Cindy") else listOf() }
        }
        // Lets the result list lay out before its row holder is looked up.
        settle()
        click(at.mBinding.rvList.findViewHolderForAdapterPosition(at.findAdapter.data.indexOfFirst { it.nickName == "Cindy" })!!.itemView)
        click(send.findViewById(R.id.tv_send))

        // The @ is stored as an anchor whose href is "3", with the visible text @Cindy.
        val saved = "好棒 <a href=\"3\">@Cindy</a>"
        await { adapter.data.first { it.id == 1 }.secondComment.any { it.content.trim() == saved } }
        val shown = replies(row(1)).adapter!!.itemCount
        // The nested list shows every reply the comment now holds, the new one included.
        assertEquals(adapter.data.first { it.id == 1 }.secondComment.size, shown)
        await { popup<TaskRewardPopup>(activity) != null }
        // The newest message in the list queried with 5 for the user behind test-token-3 is the
        // reply, sent by this account.
        val message = asUser("test-token-3") { ApiRepository.reciveList(5, 1, 20) }.data.first()
        assertEquals(saved, message.content)
        assertEquals(me.user!!.id, message.fromUserId)
    }

    @Test
    fun repliesAndTopCommentsPageOn() {
        login()
        val textId = publish(1, "paged")[0]
        val first = sent(textId, "first")
        // Five replies to the first comment, then twenty more top comments, make 21 top comments
        // in all.
        repeat(5) { sent(textId, "reply $it", first) }
        repeat(20) { sent(textId, "top $it") }
        open(textId, 0)
        // Only one page of 20 loads at first.
        assertEquals(20, adapter.data.size)

        // The last row brings the next page.
        comments.mBinding.rvComment.scrollToPosition(adapter.itemCount - 1)
        // settle runs inside the poll, so each check lays out again and lets the load-more trigger
        // fire.
        await { settle(); adapter.data.size == 21 }
        val more = row(first)
        // Only three of the five replies show until "more" is tapped, and the button then hides.
        assertEquals(3, replies(more).adapter!!.itemCount)
        click(more.findViewById(R.id.tv_more))
        await { replies(more).adapter!!.itemCount == 5 }
        assertEquals(View.GONE, more.findViewById<View>(R.id.tv_more).visibility)
    }

    @Test
    fun deletingMyOwnCommentAsksThenRemovesIt() {
        login()
        val mine = sent(1, "mine")
        open(1, 2)
        // Another user's comment shows no options button; this account's own comment does.
        assertEquals(View.GONE, row(3).findViewById<View>(R.id.tv_opt).visibility)
        click(row(mine).findViewById(R.id.tv_opt))
        click(popup<CurrencyPopup>(activity)!!.findViewById(R.id.tv_confirm))
        await { adapter.data.none { it.id == mine } }
        assertTrue(runBlocking { ApiRepository.getToplist(1, 1, 20) }.data.none { it.id == mine })
    }
}
