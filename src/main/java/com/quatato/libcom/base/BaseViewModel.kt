/*
 * Base ViewModel with the two error channels that the base screens observe. The screens call start
 * each time they fetch the instance.
 */
package com.quatato.libcom.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quatato.libcom.data.bean.ApiResponse

/**
 * 描述：ViewModel基类
 * - errorResponse：接口返回的非成功结果（例如 401 未登录）
 * - exception：请求过程中抛出的异常（超时、断网等）
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Holds a null value until handleRequest posts a failed reply.
     */
    val errorResponse = MutableLiveData<ApiResponse<*>?>()

    val exception = MutableLiveData<Throwable>()

    abstract fun start()
}
