/*
 * Mutable handbook record whose constructor parameters all have defaults, so it can be built with
 * no arguments; only createTime is nullable.
 */
package com.quatato.xmini.data.bean

data class UserHandbookDo(
    var contentUrl: String = "",
    var createTime: String? = null,
    var draft: Int = 0,
    var favNum: Int = 0,
    var folderId: Int = 0,
    var id: Int = 0,
    var likeNum: Int = 0,
    var publishTime: String = "",
    var status: Int = 0,
    var textCoverUrl: String = "",
    var title: String = "",
    var userId: Int = 0,
    var recordTime: String = ""
)
