/*
 * A serializable category node whose subTypes nests same-typed children, or null.
 */
package com.quatato.xmini.data.bean

import java.io.Serializable

data class ItemClassifyDo(var icon: String = "", var name: String = "", var type: Int = 0, var subTypes: List<ItemClassifyDo>? = null) : Serializable
