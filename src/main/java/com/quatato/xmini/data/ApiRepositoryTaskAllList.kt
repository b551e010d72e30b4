/*
 * Calls the shared Api service's taskAllList with no arguments and returns its response unchanged.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.TaskDto

suspend fun ApiRepository.taskAllList(): ApiResponse<List<TaskDto>> {
    return service.taskAllList()
}
