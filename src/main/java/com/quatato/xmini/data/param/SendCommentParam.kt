/*
 * Mutable comment request; every field defaults to zero or an empty string, so it can be built
 * without arguments.
 */
package com.quatato.xmini.data.param

data class SendCommentParam(
    var textId: Int = 0,          // 文本ID
    var atUserId: String = "",     // @用户ID
    var replayToUserId: Int = 0,   // 回复用户ID
    var content: String = "",      // 评论内容
    var parentCommentId: Int = 0   // 父评论ID
)
