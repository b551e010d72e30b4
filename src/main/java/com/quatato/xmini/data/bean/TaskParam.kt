/*
 * Pairs a taskId with a watchAd value; both default to zero.
 */
package com.quatato.xmini.data.bean

data class TaskParam(
    var taskId: Int = 0,
    var watchAd: Int = 0, //视频是否观看
)
