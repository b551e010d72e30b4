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
import com.quatato.xmini.ui.PanelTestSupport.activity
import com.quatato.xmini.ui.PanelTestSupport.click
import com.quatato.xmini.ui.PanelTestSupport.login
import com.quatato.xmini.ui.PanelTestSupport.popup
import com.quatato.xmini.ui.home.HomeTaskClickListener
import com.quatato.xmini.utils.DateUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TaskPopupTest {

    private fun row(tasks: RecyclerView, name: String): View {
        var found: View? = null
        await {
            found = (0 until tasks.childCount).map { tasks.getChildAt(it) }
                .find { it.findViewById<TextView>(R.id.tv_title).text == name }
            found != null
        }
        return found!!
    }

    private fun button(row: View) = row.findViewById<TextView>(R.id.tv_finish)

    @Test
    fun aFinishedTaskGivesItsGoldOnceAndShowsTheReward() {
        login("13900000611")
        // Signing in today finishes the day task "每日签到".
        runBlocking { ApiRepository.userSign(SignParam(DateUtils.getDayOfWeek(Date()), 0)) }
        val gold = runBlocking { ApiRepository.getUserInfo() }.data.gold
        val activity = activity()
        HomeTaskClickListener().onClick(View(activity))
        val tasks = popup<TaskPopup>(activity).findViewById<RecyclerView>(R.id.rv_task)
        val sign = App.appViewModel.getTask(StaticConfig.TASK_ACTION.action_sign)!!
        await { button(row(tasks, sign.name)).text == "领取" }

        click(button(row(tasks, sign.name)))
        await { button(row(tasks, sign.name)).text == "已完成" }
        assertEquals(gold + sign.gold, App.appViewModel.userInfo.value!!.gold)
        popup<TaskRewardPopup>(activity)
    }

    @Test
    fun aTaskDoneOutsideTheAppWaitsInTaskId() {
        login("13900000612")
        val activity = activity()
        HomeTaskClickListener().onClick(View(activity))
        val popup = popup<TaskPopup>(activity)
        click(popup.findViewById(R.id.tv_nom))
        val tasks = popup.findViewById<RecyclerView>(R.id.rv_task)
        val share = App.appViewModel.getTask(StaticConfig.TASK_ACTION.action_share_app)!!
        assertEquals(StaticConfig.TASK_ACTION.action_share_app, share.action)
        click(button(row(tasks, share.name)))
        assertEquals(share.id, App.appViewModel.taskId)
    }
}
