/*
 * Mutable holder for one task's fields, including gold, an itemRewards list that stays null unless
 * supplied, and curTaskCnt and totalTaskCnt counts.
 */
package com.quatato.xmini.data.bean

data class TaskDto(
    var action: Int = 0,
    var canAccepted: Int = 0,
    var content: String = "",
    var gold: Int = 0,
    var icon: String = "",
    var id: Int = 0,
    var itemRewards: List<SaveRewardDo>? = null,
    var name: String = "",
    var type: Int = 0,
    var curTaskCnt: Int = 0,
    var totalTaskCnt: Int = 0,
    var deeplink: String = "",
)
