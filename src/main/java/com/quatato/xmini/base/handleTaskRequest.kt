/*
 * Sends a user task request and, on success, passes the response to handleTaskChange so the
 * matching task's status is updated.
 */
package com.quatato.xmini.base

import com.quatato.libcom.ext.handleRequest
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.TaskParam

suspend fun handleTaskRequest(
    model: AppViewModel,
    param: TaskParam,
    taskId: Int
) {
    val response = ApiRepository.userTaskCall(param)
    model.handleRequest(response, {
        handleTaskChange(model, taskId, it)
    })
}

/**
 * Wraps the request as a suspend lambda so a caller can run it later inside a coroutine.
 */
fun refreshTaskAction(model: AppViewModel, param: TaskParam, taskId: Int): suspend () -> Unit = { handleTaskRequest(model, param, taskId) }
