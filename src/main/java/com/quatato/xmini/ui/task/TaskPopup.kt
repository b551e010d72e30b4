/*
 * Runs the task popup. It shows the shared task list filtered by the selected tab and reloads that
 * list on open. A reward is claimed by recording the task in `claimTask` and calling refreshTask.
 * The userInfo observer then detects the taken reward, redraws and opens TaskRewardPopup. Tab
 * changes only filter the cached list again. doTask closes the popup after in-app tasks, keeps it
 * open for the video, and hands outside-app tasks to AppViewModel.taskId.
 */
package com.quatato.xmini.ui.task

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.TaskDto
import com.quatato.xmini.data.bean.TaskRewardDto
import com.quatato.xmini.databinding.PopupTaskBinding
import com.quatato.xmini.dialog.TaskRewardPopup
import com.quatato.xmini.helper.AdManagerHelper
import com.quatato.xmini.ui.WebViewActivity
import com.quatato.xmini.ui.sign.SignPopup
import com.quatato.xmini.utils.AppUtil
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * 任务弹窗: the day and novice tasks of AppViewModel.taskInfo. A finished task's reward is taken
 * through AppViewModel.refreshTask and shown with TaskRewardPopup; an open one leads to where it
 * is done. Tasks done outside the app set AppViewModel.taskId, which MainActivity.onResume
 * reports when the user comes back.
 */
class TaskPopup(context: Context) : CenterPopupView(context) {

    /**
     * Built directly, so it lives only as long as this popup. Its `tabSelect` drives the tab look
     * through the binding.
     */
    private val mModel = TaskModel()
    private val mAdapter = AdapterTaskItem()
    private lateinit var mBinding: PopupTaskBinding

    /**
     * The task whose reward was asked for. refreshTask marks it taken (canAccepted 1) when the
     * server agrees, then reloads the user: the reward shows then.
     */
    private var claimTask: TaskDto? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_task
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DataBindingUtil.bind(findViewById(R.id.root))!!
        mBinding.taskModel = mModel
        mBinding.rvTask.layoutManager = LinearLayoutManager(context)
        mAdapter.addChildClickViewIds(R.id.tv_finish)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val task = mAdapter.getItem(position)
            // Rows whose reward was taken ignore taps, matching the disabled button.
            if (task.canAccepted == 1) return@setOnItemChildClickListener
            // Uses the same test as the "领取" label: full progress claims the reward, anything less
            // goes to do the task.
            if (task.curTaskCnt >= task.totalTaskCnt) {
                claimTask = task
                App.appViewModel.refreshTask(task.id, 1)
            } else {
                doTask(task)
            }
        }
        mBinding.rvTask.adapter = mAdapter
        mBinding.tvDay.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                selectTab(TaskModel.TAB_DAY)
            }
        })
        mBinding.tvNom.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                selectTab(TaskModel.TAB_NOVICE)
            }
        })
        mBinding.ivClose.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                dismiss()
            }
        })
        // Any new task list redraws the tab currently shown.
        App.appViewModel.taskInfo.observe(this) {
            showTasks()
        }
        // This fires on every user reload but acts only once refreshTask has marked the remembered
        // task taken. If the server refuses, `claimTask` stays set and nothing is shown.
        App.appViewModel.userInfo.observe(this) {
            val task = claimTask
            if (task != null && task.canAccepted == 1) {
                // Cleared before the reward popup opens, so a later user reload cannot show the
                // same reward twice.
                claimTask = null
                showTasks()
                TaskRewardPopup.openTaskRewardPopup(activity, task.action,
                    TaskRewardDto(gold = task.gold, rewardItems = task.itemRewards, taskId = task.id))
            }
        }
        mModel.getTaskList()
    }

    private fun selectTab(tab: Int) {
        // The tab is stored first because showTasks reads it.
        mModel.tabSelect.set(tab)
        showTasks()
    }

    private fun showTasks() {
        val tab = mModel.tabSelect.get()
        // Rows whose `type` equals the tab value are kept. For example, tab 2 shows only the
        // novice tasks.
        mAdapter.setList(App.appViewModel.taskInfo.value?.filter { it.type == tab })
    }

    /**
     * Leads to where the task is done. In the app: the sign-in popup, the template screen
     * (homeTabSelect 5), the world tab (2), a rewarded video. Outside it: the task id waits in
     * AppViewModel.taskId until the app is back in front.
     */
    private fun doTask(task: TaskDto) {
        // The follow tasks fall back to an empty id when the channel config is not loaded.
        val sysConfig = App.appViewModel.channelInfo.value?.sysConfig
        when (task.action) {
            StaticConfig.TASK_ACTION.action_sign -> XPopup.Builder(context).asCustom(SignPopup(context)).show()
            StaticConfig.TASK_ACTION.action_create_handbook -> App.appViewModel.homeTabSelect.value = 5
            StaticConfig.TASK_ACTION.action_share, StaticConfig.TASK_ACTION.action_handbook_lick,
            StaticConfig.TASK_ACTION.action_comment, StaticConfig.TASK_ACTION.action_public_star ->
                App.appViewModel.homeTabSelect.value = 2
            // The popup stays open here, so the reward can be shown through the userInfo observer
            // after the video.
            StaticConfig.TASK_ACTION.action_see_ad -> {
                val helper = AdManagerHelper(activity)
                helper.rewardVideoAd(StaticConfig.AD_CONFIG_POSITION.AD_TASK.value) {
                    helper.clear()
                    claimTask = task
                    App.appViewModel.refreshTask(task.id, 1)
                }
                return
            }
            else -> {
                // Stored before leaving the app so that the return to the app can report this
                // task. The return below keeps the popup open.
                App.appViewModel.taskId = task.id
                // An action matching none of these only stores the task id.
                when (task.action) {
                    StaticConfig.TASK_ACTION.action_share_app -> CommonUtil.webShare(activity,
                        (ContextCompat.getDrawable(context, R.drawable.mini_app_logo) as BitmapDrawable?)?.bitmap)
                    StaticConfig.TASK_ACTION.action_evaluate_app -> AppUtil.openScore()
                    StaticConfig.TASK_ACTION.action_follow_redbook -> CommonUtil.openXHS(context, sysConfig?.xhsUserId ?: "")
                    StaticConfig.TASK_ACTION.action_follow_douyin -> CommonUtil.openTikTok(context, sysConfig?.dyUserId ?: "")
                    StaticConfig.TASK_ACTION.action_follow_kuaishou -> CommonUtil.openKSAI(context, sysConfig?.ksUserId ?: "")
                    StaticConfig.TASK_ACTION.action_like_redbook -> CommonUtil.openXHSUrl(context, task.deeplink)
                    StaticConfig.TASK_ACTION.action_like_douyin -> CommonUtil.openTikTokUrl(context, task.deeplink)
                    StaticConfig.TASK_ACTION.action_like_kuaishou -> CommonUtil.openKSAIUrl(context, task.deeplink)
                    StaticConfig.TASK_ACTION.action_open_outUrl -> WebViewActivity.startWebViewActivity(context, task.deeplink)
                }
                return
            }
        }
        // Reached only by the in-app branches: the popup closes so the sign-in popup or the chosen
        // tab is what the user sees.
        dismiss()
    }
}
