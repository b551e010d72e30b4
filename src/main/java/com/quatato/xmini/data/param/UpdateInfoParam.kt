/*
 * Profile update request; its string fields default to empty, while the head-frame and medal IDs
 * are Long values defaulting to 0L.
 */
package com.quatato.xmini.data.param

data class UpdateInfoParam(
    var avatar: String = "",              // 用户头像
    var bookPwd: String = "",             // 书籍密码
    var clientInfo: String = "",          // 客户端信息
    var nickName: String = "",            // 用户昵称
    var userSign: String = "",            // 用户签名
    var headFrameId: Long = 0L,           // 头像框ID
    var medalId: Long = 0L                // 勋章ID
)
