/*
 * Holds one shop item as parsed from server data; every field has a default so it can be built
 * empty, and the id-only constructor makes a placeholder entry.
 */
package com.quatato.xmini.data.bean

/**
 * 商城物品：背景、字体、画笔、模板和贴纸包里的单个贴纸
 * canScale / canChangeColor follow FUNC_STATUS (0 = yes); extraInfo is the item's JSON settings.
 */
data class ItemInfoDo(
    var id: Int = 0,
    var itemName: String = "",
    var itemPreview: String = "",
    var itemUrl: String = "",
    var authType: Int = 0,
    var saleType: Int = 0,
    var saleGold: Int = 0,
    var canScale: Int = 0,
    var canChangeColor: Int = 0,
    var extraInfo: String = ""
) {
    /**
     * Sets only the id, e.g. -99 for the "blank" entry placed before the real items.
     */
    constructor(id: Int) : this() {
        this.id = id
    }
}
