package com.quatato.xmini.data.bean

/**
 * 公用的评论二级Data
 * 属性：被 @ 的人 [atUserId]
 * 属性 [status] 状态
 */
data class CommentSecondDo(
    var authorAvatar: String="",
    var authorId: Int=0,
    var authorNickName: String="",//昵称
    var content: String="",//内容
    var createTime: String="",
    var fromCity: String="",
    var headFrameId: Long=0,
    var id: Int=0,
    var textId: Int=0,
    var vipType: Int=0,
    var officialType: Int=0, // 是否官方
    var atUserId: String="", //要@什么用户
    var replayToNickName: String="",
    var replayToUserId: Int=0,
    var status: Int=0, // 状态

)
