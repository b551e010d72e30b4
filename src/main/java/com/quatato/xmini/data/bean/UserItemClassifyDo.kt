/*
 * Plain data holder for a user item category; every field has a default, so any can be omitted.
 */
package com.quatato.xmini.data.bean

data class UserItemClassifyDo(
    var id: Int = 0,
    var createTime: String? = "",
    var icon: String = "",
    var itemType: Int = 0,
    var name: String = "",
    var orderIndex: Int = 0,
    var status: Int = 0,//1已删除的分类0正常
)
