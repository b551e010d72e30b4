/*
 * Mutable holder for a color string, an id and a selection flag. Because it is a data class,
 * equality includes isSelect.
 */
package com.quatato.xmini.data.bean

data class EditColorBean(var isSelect: Boolean = false, var cid: Int = 0, var color: String? = null) {
    /**
     * Builds an unselected entry with id zero from just a color.
     */
    constructor(mColor: String) : this(false, 0, mColor)

}
