/*
 * Sends the FollowParam to follow and returns the String-typed response exactly as it was
 * received.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.param.FollowParam

internal suspend fun requestFollow(param: FollowParam): ApiResponse<String> {
    return ApiRepository.service.follow(param)
}
