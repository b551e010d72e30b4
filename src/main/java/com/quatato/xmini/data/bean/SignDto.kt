/*
 * Mutable data holder; every number defaults to zero and the item list to null.
 */
package com.quatato.xmini.data.bean

data class SignDto(
    var canSignExtra: Int = 0,
    var day: Int = 0,
    var id: Int = 0,
    var isSigned: Int = 0,
    var itemVoList: List<SaveRewardDo>? = null,
    var rewardGold: Int = 0
)
