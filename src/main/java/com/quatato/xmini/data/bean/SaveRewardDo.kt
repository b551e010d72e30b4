/*
 * Carries a reward item's id, name and preview; only id is reassignable.
 */
package com.quatato.xmini.data.bean

data class SaveRewardDo(
    var id: Int = 0,
    val itemName: String = "",
    val itemPreview: String = ""
)
