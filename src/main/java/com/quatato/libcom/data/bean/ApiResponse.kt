/*
 * Generic reply envelope from the server. isSuccess compares code with 200 alone, so any other
 * code, 201 included, counts as a failure.
 */
package com.quatato.libcom.data.bean

/**
 * 接口返回的统一外壳：{code, msg, data, total}
 * code 为 200 表示成功；列表以数组放在 data 中，总数放在 total 中
 */
data class ApiResponse<out T>(
    val code: Int,
    val msg: String?,
    val data: T,
    val total: Long = 0
) {
    fun isSuccess() = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 200
    }
}
