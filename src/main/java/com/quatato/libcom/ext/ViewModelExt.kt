/*
 * Coroutine helpers for BaseViewModel. launch runs work in viewModelScope and posts any failure to
 * exception, and handleRequest sends a reply to a success callback, a caller's error handler or
 * errorResponse.
 */
package com.quatato.libcom.ext

import androidx.lifecycle.viewModelScope
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.data.bean.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 在 viewModelScope 中执行请求，抛出的异常交给 exception
 */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job {
    // viewModelScope runs on the main dispatcher, which allows the direct value set below.
    return viewModelScope.launch {
        try {
            // coroutineScope rethrows a failed async child here instead of cancelling the scope.
            coroutineScope { block() }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation, such as the ViewModel being cleared, is never
            // reported as an error.
            throw e
        } catch (e: Throwable) {
            exception.value = e
        }
    }
}

/**
 * 处理接口结果：成功时回调 onResponse，失败时交给 errorResponse
 * （单独一个重载，使 handleRequest(response) { ... } 的尾随 lambda 是成功回调）
 */
fun <T> BaseViewModel.handleRequest(
    response: ApiResponse<T>,
    onResponse: (ApiResponse<T>) -> Unit = {}
) {
    handleRequest(response, onResponse, null)
}

/**
 * 处理接口结果：成功时回调 onResponse；失败时先交给 onError，
 * onError 返回 true 表示已处理，否则交给 errorResponse
 */
fun <T> BaseViewModel.handleRequest(
    response: ApiResponse<T>,
    onResponse: (ApiResponse<T>) -> Unit,
    onError: ((ApiResponse<T>) -> Boolean)?
) {
    if (response.isSuccess()) {
        onResponse(response)
    } else if (onError?.invoke(response) != true) {
        errorResponse.value = response
    }
}
