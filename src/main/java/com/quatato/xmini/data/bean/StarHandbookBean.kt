/*
 * Mutable data holder whose properties all have defaults, empty strings for text and zero for
 * numbers, so it can be built without arguments.
 */
package com.quatato.xmini.data.bean

data class StarHandbookBean(
    var avatar: String = "",
    var contentUrl: String = "",
    var favNum: Int = 0,
    var id: Int = 0,
    var likeNum: Int = 0,
    var nickName: String = "",
    var publishTime: String = "",
    var selfFav: Int = 0,
    var selfLike: Int = 0,
    var textCoverUrl: String = "",
    var title: String = "",
    var userId: Int = 0,
    var recommend: Int = 0,
    var userFree: Int = 0,
    var fromUser:String = ""
)
