/*
 * Base for repositories: apiCall runs a request block on the IO dispatcher and returns its reply,
 * and createService gets a Retrofit interface from the shared instance.
 */
package com.quatato.libcom.http

import com.quatato.libcom.data.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 仓库基类：接口调用在 IO 线程执行
 */
open class BaseRepository {

    suspend fun <T> apiCall(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        // Callers resume on their own dispatcher once the block finishes.
        return withContext(Dispatchers.IO) { block() }
    }

    inline fun <reified S> createService(): S = RetrofitManager.getService(S::class.java)
}
