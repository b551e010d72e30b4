/*
 * After a task call succeeds, updates that task's status in the view model by its id.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse

fun handleTaskChange(
    model: AppViewModel,
    taskId: Int,
    it: ApiResponse<String>
) {
    model.changeTaskStatus(taskId)
}
