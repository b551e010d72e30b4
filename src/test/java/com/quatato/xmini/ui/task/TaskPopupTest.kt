/*
 * Checks the task popup opened from the main screen. A daily sign-in done on the server shows
 * "领取"; claiming it adds its gold once and shows TaskRewardPopup. A share task started from the
 * popup is reported when the activity pauses and resumes. AppStart's popup queue is reset after
 * each test so popups do not carry over.
 */
package com.quatato.xmini.ui.task

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.param.SignParam
import com.quatato.xmini.dialog.TaskRewardPopup
import com.quatato.xmini.ui.PanelTestSupport
import com.quatato.xmini.ui.PanelTestSupport.click
import com.quatato.xmini.ui.PanelTestSupport.popup
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.utils.DateUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TaskPopupTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    /**
     * Scans only the rows laid out right now for the one whose title matches, waiting until it
     * appears, and returns its finish button.
     */
    private fun button(tasks: RecyclerView, name: String): TextView {
        var found: View? = null
        await {
            found = (0 until tasks.childCount).map { tasks.getChildAt(it) }
                .find { it.findViewById<TextView>(R.id.tv_title).text == name }
            found != null
        }
        // found is non-null here because await returned only after the search succeeded.
        return found!!.findViewById(R.id.tv_finish)
    }

    @Test
    fun aFinishedTaskGivesItsGoldOnceAndShowsTheReward() {
        PanelTestSupport.login("13900000611")
        // Signing in today finishes the day task "每日签到".
        runBlocking { ApiRepository.userSign(SignParam(DateUtils.getDayOfWeek(Date()), 0)) }
        val main = PanelTestSupport.start("13900000611").get()
        // The balance is read after start-up, so the check below counts only the claimed reward.
        val gold = App.appViewModel.userInfo.value!!.gold
        PanelTestSupport.press(main, R.id.iv_task)
        val tasks = popup<TaskPopup>(main).findViewById<RecyclerView>(R.id.rv_task)
        val sign = App.appViewModel.getTask(StaticConfig.TASK_ACTION.action_sign)!!
        await { button(tasks, sign.name).text == "领取" }

        click(button(tasks, sign.name))
        await { button(tasks, sign.name).text == "已完成" }
        // The balance must equal the earlier gold plus exactly one reward of the task's gold.
        assertEquals(gold + sign.gold, App.appViewModel.userInfo.value!!.gold)
        popup<TaskRewardPopup>(main)
    }

    @Test
    fun aTaskDoneOutsideTheAppIsReportedWhenTheAppReturns() {
        val controller = PanelTestSupport.start("13900000612")
        val main = controller.get()
        val gold = App.appViewModel.userInfo.value!!.gold
        PanelTestSupport.press(main, R.id.iv_task)
        val popup = popup<TaskPopup>(main)
        click(popup.findViewById(R.id.tv_nom))
        val share = App.appViewModel.getTask(StaticConfig.TASK_ACTION.action_share_app)!!
        click(button(popup.findViewById(R.id.rv_task), share.name))
        // Tapping the share task stores its id in the view model as pending.
        assertEquals(share.id, App.appViewModel.taskId)

        // Pause then resume stands for leaving the app and coming back; on resume the pending task
        // is reported, its gold is added and taskId returns to 0.
        controller.pause().resume()
        await { App.appViewModel.userInfo.value!!.gold == gold + share.gold }
        assertEquals(0, App.appViewModel.taskId)
    }
}
