/*
 * Holds the detail record of one handbook entry as a mutable data class, combining content fields,
 * author profile fields and the viewer's own interaction flags.
 */
package com.quatato.xmini.data.bean

/**
 * Every property has a default, so an instance can be built with no arguments; every Int field
 * starts at 0 except recommend, which starts at 1.
 */
data class HandbookDetailInfoDo(
    var id: Int = 0,
    var folderId: Int = 0,
    var textCoverUrl: String = "",
    var title: String = "",
    var contentUrl: String = "",
    var createTime: String = "",
    var draft: Int = 0,
    var favNum: Int = 0,
    var likeNum: Int = 0,
    var publishTime: String = "",
    var nickId: String = "",
    var nickName: String = "",
    var userId: Int = 0,
    var avatar: String = "",
    var headFrameId: Long = 0,
    var userSign: String = "",
    var selfFav: Int = 0,
    var selfLike: Int = 0,
    var selfFollow: Int = 0,
    var status: Int = 0,
    var vipType: Int = 0,
    var officialType: Int = 0,
    var city: String = "",
    var recommend: Int = 1,
    var useFree: Int = 0
)
