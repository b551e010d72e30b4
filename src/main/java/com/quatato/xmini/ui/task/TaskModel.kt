/*
 * Backs TaskPopup. `tabSelect` is bound into its layout, and getTaskList writes into the shared
 * App.appViewModel.taskInfo, which the popup observes rather than keeping a list of its own.
 */
package com.quatato.xmini.ui.task

import androidx.databinding.ObservableField
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository

class TaskModel : BaseViewModel() {

    /**
     * The tab shown, 1 每日任务 and 2 新手任务, the task type of the rows listed.
     */
    val tabSelect = ObservableField(TAB_DAY)

    /**
     * Reads the task list again into AppViewModel.taskInfo, so the popup shows the progress the
     * server counts now (e.g. after liking or commenting since the app started).
     */
    fun getTaskList() {
        launch {
            handleRequest(ApiRepository.taskAllList()) {
                App.appViewModel.taskInfo.value = it.data
            }
        }
    }

    override fun start() {
    }

    companion object {
        /**
         * These values are compared with TaskDto.type when TaskPopup filters rows, so they must
         * match the server's task types.
         */
        const val TAB_DAY = 1
        const val TAB_NOVICE = 2
    }
}
