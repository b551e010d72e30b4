package com.quatato.xmini.data.bean

/**
 * 公用的评论Data
 * 属性 [status] 状态
 */
data class CommentDo(
    var authorAvatar: String="",
    var authorId: Int=0,
    var authorNickName: String="",//昵称
    var content: String="",//内容
    var createTime: String="",
    var fromCity: String="",
    var headFrameId: Long=0,
    var id: Int=0,
    var secondComment: MutableList<CommentSecondDo> = arrayListOf(),
    var secondCommentNum: Int=0,
    var textId: Int=0,
    var vipType: Int=0,
    var officialType: Int=0, // 是否官方
    var status: Int=0, // 状态
)
