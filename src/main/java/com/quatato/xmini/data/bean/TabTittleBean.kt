/*
 * Holds a tab's id, title and icon resource.
 */
package com.quatato.xmini.data.bean

data class TabTittleBean (
    var id: Int = 0,
    var title: String = "",
    var iconRes: Int = 0
) {
    /**
     * Sets id to 0.
     */
    constructor(title: String, iconRes: Int) : this(0, title, iconRes)
}
