/*
 * Fetches one page of replies to a comment; all four arguments reach service unchanged and in the
 * declared order.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.CommentSecondDo

// 卡片二级评论列表
/**
 * textId 卡片ID
 * parentCommentId 评论ID
 */
suspend fun ApiRepository.getSecondlist(
    textId: Int,
    parentCommentId: Int,
    page: Int,
    pageSize: Int
): ApiResponse<List<CommentSecondDo>> {
    return service.getSecondlist(textId, parentCommentId, page, pageSize)
}
