/*
 * Binds one task row. The title and the info text are written here, and the button's label and
 * enabled state follow the task's progress.
 */
package com.quatato.xmini.ui.task

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.TaskDto
import com.quatato.xmini.databinding.AdapterTaskItemBinding

/**
 * A task row: name with its progress, what to do and the gold it gives, and the button: done
 * (reward taken, canAccepted 1), take the reward (progress full) or go and do it.
 */
class AdapterTaskItem :
    BaseQuickAdapter<TaskDto, BaseDataBindingHolder<AdapterTaskItemBinding>>(R.layout.adapter_task_item) {

    override fun convert(holder: BaseDataBindingHolder<AdapterTaskItemBinding>, item: TaskDto) {
        holder.dataBinding?.let {
            it.task = item
            it.executePendingBindings()
            // For example, `curTaskCnt` 2 and `totalTaskCnt` 3 give "name(2/3)". A task with a
            // total of 1 shows its name alone.
            it.tvTitle.text = if (item.totalTaskCnt > 1) "${item.name}(${item.curTaskCnt}/${item.totalTaskCnt})" else item.name
            it.tvInfo.text = "${item.content} 金币+${item.gold}"
            // `canAccepted` is checked first, so a task whose reward was taken shows "已完成" even
            // though its progress is also full.
            it.tvFinish.text = when {
                item.canAccepted == 1 -> "已完成"
                item.curTaskCnt >= item.totalTaskCnt -> "领取"
                else -> "去完成"
            }
            // Only rows whose reward was taken are disabled. "领取" and "去完成" stay clickable.
            it.tvFinish.isEnabled = item.canAccepted != 1
        }
    }
}
