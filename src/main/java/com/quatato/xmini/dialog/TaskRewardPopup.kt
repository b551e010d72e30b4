/*
 * openTaskRewardPopup is the entry point: it drops empty rewards and shows the popup through
 * XPopup. onCreate takes the title from the task list in App.appViewModel, then fills a gold line
 * and a horizontal list of items through the private RewardItemAdapter. Confirm is the only
 * action, and it just closes the popup.
 */
package com.quatato.xmini.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.util.ObjectUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.data.bean.SaveRewardDo
import com.quatato.xmini.data.bean.TaskRewardDto
import com.quatato.xmini.databinding.AdapterRewardItemBinding
import com.quatato.xmini.utils.GlideUtil
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * Shows what a finished task (TASK_ACTION, e.g. 13 like, 10 comment) earned: its gold and items.
 */
class TaskRewardPopup(context: Context, private val action: Int, private val reward: TaskRewardDto) :
    CenterPopupView(context) {

    companion object {
        /** Opens the popup when the reward holds gold or items; no reward shows nothing. */
        fun openTaskRewardPopup(activity: Activity, action: Int, reward: TaskRewardDto?) {
            // ObjectUtil.isEmpty covers both a null and an empty list; e.g. gold 0 with no items
            // returns, while gold 0 with one item opens.
            if (reward == null || (reward.gold <= 0 && ObjectUtil.isEmpty(reward.rewardItems))) return
            XPopup.Builder(activity).asCustom(TaskRewardPopup(activity, action, reward)).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_task_reward
    }

    override fun onCreate() {
        // The task's name when the task list holds it.
        val taskName = App.appViewModel.getTask(action)?.name
        // Both a null and an empty name fall back to the plain title.
        findViewById<TextView>(R.id.tv_title).text =
            if (ObjectUtil.isEmpty(taskName)) "获得奖励" else "完成「$taskName」获得奖励"
        findViewById<TextView>(R.id.tv_reward).apply {
            // Gold is hidden at 0, which happens when only items were given.
            visibility = if (reward.gold > 0) View.VISIBLE else View.GONE
            text = "金币 +${reward.gold}"
        }
        findViewById<RecyclerView>(R.id.rv_item).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A null item list becomes an empty one, so the adapter shows no rows.
            adapter = RewardItemAdapter().also { it.setList(reward.rewardItems ?: listOf()) }
        }
        findViewById<View>(R.id.tv_confirm).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dismiss()
            }
        })
    }

    /**
     * Binds one row per SaveRewardDo; when dataBinding is null, that row's fields are left as they
     * are.
     */
    private class RewardItemAdapter :
        BaseQuickAdapter<SaveRewardDo, BaseDataBindingHolder<AdapterRewardItemBinding>>(R.layout.adapter_reward_item) {

        override fun convert(holder: BaseDataBindingHolder<AdapterRewardItemBinding>, item: SaveRewardDo) {
            holder.dataBinding?.run {
                tvItem.text = item.itemName
                GlideUtil.show(item.itemPreview, ivItem)
            }
        }
    }
}
