/*
 * Asks the home popup helper for a login reminder on code 401; it ignores null responses and other
 * codes.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.helper.HomePopupHelper

object BaseActivityErrorHandler {
    fun invoke(it: ApiResponse<*>?) {
        // 处理错误
        if (it != null && it.code == 401) {
            HomePopupHelper.getInstance().loginRemind()
        }
    }
}
