/*
 * Holds one chat message: text, creation time, status, and the sender's id, nickname, avatar,
 * frame id and VIP type.
 */
package com.quatato.xmini.data.bean

data class ChatMessageDo(
    var content: String = "",
    var createTime: String = "",
    var fromUserAvatar: String = "",
    var fromUserId: Int = 0,
    var fromUserNickName: String = "",
    var headFrameId: Long = 0,
    var status: Int = 0,
    var vipType: Int = 0
)
