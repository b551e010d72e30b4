package com.quatato.xmini.data.bean

/**
 * 贴纸分类
 */
data class StickerClassifyDo(
    var authorAvatar: String = "",
    var authorName: String = "",
    var authType: Int = 0,
    var coverUrl: String = "",
    var createTime: String = "",
    var descript: String = "",
    var id: Int = 0,
    var name: String = "",
    var num: Int = 0,
    var saleType: Int = 0,
    var saleGold: Int = 0,
    var status: Int = 0,
    var icon: String = "",
    var label: String = ""
)
