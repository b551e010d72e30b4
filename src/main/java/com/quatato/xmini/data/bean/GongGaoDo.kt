/*
 * Mutable record of thirteen fields; each defaults to an empty string or zero, so it can be built
 * without arguments.
 */
package com.quatato.xmini.data.bean

data class GongGaoDo(
    var backup: String = "",
    var imageUrl: String = "",
    var content: String = "",
    var createTime: String = "",
    var descr: String = "",
    var endTime: String = "",
    var everydayCnt: Int = 0,
    var id: Int = 0,
    var intervalTime: Int = 0,
    var jumpUrl: String = "",
    var startTime: String = "",
    var status: Int = 0,
    var type: Int = 0
)
