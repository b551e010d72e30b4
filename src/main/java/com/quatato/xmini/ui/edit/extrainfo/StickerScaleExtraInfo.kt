/*
 * optInt is given -1 as its default, so a missing key is not read as 0, which means free stretch.
 * Null or malformed input throws inside JSONObject, is caught, and leaves -1.
 */
package com.quatato.xmini.ui.edit.extrainfo

import org.json.JSONObject

/**
 * A sticker's extraInfo JSON: scaleType 0 lets the sticker be stretched freely. Unreadable JSON
 * or a missing key gives -1 (no free stretch).
 */
class StickerScaleExtraInfo(extraInfo: String?) {
    var scaleType = -1

    init {
        try {
            scaleType = JSONObject(extraInfo ?: "").optInt("scaleType", -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
