/*
 * Task reward data where only gold is mutable; rewardItems defaults to null.
 */
package com.quatato.xmini.data.bean

data class TaskRewardDto(
    var gold: Int = 0,
    val rewardItems: List<SaveRewardDo>? = null,
    val taskId: Int = 0,
    val textId: Int = 0,
    val textNum: Int = 0,
)
