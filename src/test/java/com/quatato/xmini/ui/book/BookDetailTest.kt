/*
 * Drives BookDetailFragment in a Robolectric host activity against the stub server, using
 * ApiRepository calls as ground truth for what the screen should show. open waits until the
 * fragment's title matches the server's title, because the detail loads asynchronously. confirm
 * taps the confirm button of the CurrencyPopup currently shown. The tests cover a recreated
 * fragment, liking, refusing an empty report, the log-in-then-use-template path that downloads
 * content and opens EditActivity, and the actions a second account takes on another user's
 * handbook: recommending, withdrawing and blocking the author.
 */
package com.quatato.xmini.ui.book

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.quatato.drawingboard.entity.TemplateData
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.param.SendCommentParam
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.dialog.InterdictionEditPopup
import com.quatato.xmini.dialog.ReportPopup
import com.quatato.xmini.ui.edit.EditActivity
import com.quatato.xmini.ui.login.LoginPopup
import com.quatato.xmini.ui.world.FeedTestSupport.asUser
import com.quatato.xmini.ui.world.FeedTestSupport.click
import com.quatato.xmini.ui.world.FeedTestSupport.host
import com.quatato.xmini.ui.world.FeedTestSupport.login
import com.quatato.xmini.ui.world.FeedTestSupport.loginToken
import com.quatato.xmini.ui.world.FeedTestSupport.popup
import com.quatato.xmini.ui.world.FeedTestSupport.publish
import com.quatato.xmini.ui.world.FeedTestSupport.show
import com.quatato.xmini.ui.world.FeedTestSupport.showRecreated
import com.quatato.xmini.utils.FileUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BookDetailTest {

    /**
     * Blocks on the suspend call and returns its data; the tests compare the screen against this.
     */
    private fun serverText(id: Int) = runBlocking { ApiRepository.getTextInfo(id) }.data

    private fun open(activity: AppCompatActivity, id: Int): BookDetailFragment {
        // Shows the detail for the given handbook id, with -1 as the second argument.
        val detail = show(activity, BookDetailFragment.newInstance(id, -1))
        await { detail.mBinding.tvTitle.text.toString() == serverText(id).title }
        return detail
    }

    /**
     * The !! fails the test at once if no CurrencyPopup is showing.
     */
    private fun confirm(activity: AppCompatActivity) = click(popup<CurrencyPopup>(activity)!!.findViewById(R.id.tv_confirm))

    @Test
    fun aRecreatedDetailStaysOnItsHandbook() {
        login()
        // The first account publishes a handbook; the second account then acts on it after the
        // fragment has been recreated.
        val id = publish(1, "turned")[0]
        loginToken("test-token-2")
        // The recreated fragment must still load the same id from its arguments, which the title
        // wait confirms.
        val detail = showRecreated(BookDetailFragment.newInstance(id, -1))
        await { detail.mBinding.tvTitle.text.toString() == serverText(id).title }
        click(detail.mBinding.llRecommend)
        confirm(detail.requireActivity() as AppCompatActivity)
        // Passes only once the handbook appears in the square list queried with 5.
        await { runBlocking { ApiRepository.getSquare(5, 1, 20) }.data.any { it.id == id } }
    }

    @Test
    fun detailShowsTheHandbookAndLikesIt() {
        login()
        val activity = host()
        // The like count is read before opening, so that both the label and the server can be
        // checked for exactly one more.
        val likes = serverText(1).likeNum
        val detail = open(activity, 1)
        assertEquals("使用模版", detail.mBinding.tvOpt.text.toString())
        assertEquals(View.VISIBLE, detail.mBinding.llReport.visibility)
        assertEquals(View.GONE, detail.mBinding.llBlock.visibility)
        assertEquals("$likes", detail.mBinding.tvLikeNum.text.toString())

        click(detail.mBinding.llLike)
        await { detail.mBinding.tvLikeNum.text.toString() == "${likes + 1}" }
        assertEquals(likes + 1, serverText(1).likeNum)
    }

    @Test
    fun aReportWithEmptyTextIsRefused() {
        login()
        val activity = host()
        click(open(activity, 1).mBinding.llReport)
        val report = popup<ReportPopup>(activity)!!
        // Submitting with no text must show this toast and leave the popup open.
        click(report.findViewById(R.id.tv_set))
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast())
        assertNotNull(popup<ReportPopup>(activity))

        report.findViewById<EditText>(R.id.editText).setText("抄袭")
        Thread.sleep(600) // the button takes one tap in 600 ms of the clock
        click(report.findViewById(R.id.tv_set))
        // With text entered the report is accepted and the popup closes.
        await { popup<ReportPopup>(activity) == null }
    }

    @Test
    fun useTemplateAsksForLoginThenDownloadsTheContentAndOpensTheEditor() {
        // The storage the user allows; Aria checks INTERNET too, which an installed app holds from its manifest.
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET)
        val activity = host()
        val detail = open(activity, 2)
        click(detail.mBinding.tvOpt)
        // The first tap, made while logged out, only asks for login and opens nothing.
        assertNotNull(popup<LoginPopup>(activity))

        login()
        Thread.sleep(600) // the button takes one tap in 600 ms of the clock
        click(detail.mBinding.tvOpt)
        // Once logged in, the same tap downloads the content and then starts the editor; the wait
        // covers the download.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(EditActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The downloaded content is stored under the handbook's id, here 2.
        val file = File(FileUtil.templatePath + "UserCache/2/temp.json")
        // The content downloaded is rewritten to point at the art downloaded beside it.
        val saved = Gson().fromJson(file.readText(), TemplateData::class.java)
        val picture = saved.views.single { it.type == 2 }
        assertEquals(listOf(3, 4), saved.views.map { it.id })
        // The picture's local path must hold exactly the bytes the stub server serves for its
        // imageUrl.
        assertArrayEquals(server.`object`(picture.imageUrl), File(picture.resLocalPath).readBytes())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured with real fonts
    fun anOfficialRecommendsWithdrawsAndBlocksTheAuthor() {
        val author = login()
        val id = publish(1, "official")[0]
        loginToken("test-token-2")
        val activity = host()
        val detail = open(activity, id)
        // Unlike the account in the like test, this second account is shown the block action.
        assertEquals(View.VISIBLE, detail.mBinding.llBlock.visibility)

        click(detail.mBinding.llRecommend)
        confirm(activity)
        // Recommending puts the handbook into the square list queried with 5.
        await { runBlocking { ApiRepository.getSquare(5, 1, 20) }.data.any { it.id == id } }
        click(detail.mBinding.llDelete)
        confirm(activity)
        // Deleting takes it out of the square list queried with 1.
        await { runBlocking { ApiRepository.getSquare(1, 1, 20) }.data.none { it.id == id } }

        click(detail.mBinding.llBlock)
        val block = popup<InterdictionEditPopup>(activity)!!
        // Each of the seven reasons shows whole, on one line within its row.
        for (n in 1..7) {
            // Looks up tv_cause_1 to tv_cause_7 by resource name, because no generated constant is
            // used for them here.
            val cause = block.findViewById<TextView>(activity.resources.getIdentifier("tv_cause_$n", "id", activity.packageName))
            // The reason's text is the assertion message, so a failure names the reason that
            // wrapped or overflowed.
            assertEquals(cause.text.toString(), 1, cause.lineCount)
            assertTrue(cause.text.toString(), cause.right <= (cause.parent as View).width)
        }
        click(block.findViewById(R.id.tv_time_2))
        click(block.findViewById(R.id.tv_interdiction))
        // Blocked for three days for the first reason: the author hears of it and can no longer comment.
        await { asUser(author.token) { ApiRepository.reciveList(4, 1, 20) }.data.any { it.content.endsWith("：广告引流") } }
        // A blocked author's comment is refused with a message, not accepted.
        assertTrue(asUser(author.token) { ApiRepository.sendComment(SendCommentParam(1, content = "hi")) }.msg!!.startsWith("你已被禁言"))
    }
}
