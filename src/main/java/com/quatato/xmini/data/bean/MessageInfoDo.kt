package com.quatato.xmini.data.bean

/**
 * 消息：点赞/收藏（type 1 点赞，其他为收藏）、粉丝、评论、系统通知
 */
data class MessageInfoDo(
    var id: Int = 0,
    var type: Int = 0,
    var fromUserId: Int = 0,
    var fromUserNickName: String = "",
    var fromUserAvatar: String = "",
    var textId: Int = 0,
    var title: String = "",
    var textCoverUrl: String = "",
    var content: String = "",
    var createTime: String = "",
    var isWatch: Int = 1
)
