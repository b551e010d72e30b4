/*
 * Holds an icon, name and type, plus a nullable list of ItemClassifyDo subtypes.
 */
package com.quatato.xmini.data.bean

data class ClassInfosDto(
    var icon: String = "",
    var name: String = "",
    var type: Int = 0,
    var subTypes: List<ItemClassifyDo>? = null
)
