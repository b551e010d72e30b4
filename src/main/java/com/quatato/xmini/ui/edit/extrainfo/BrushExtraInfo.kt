/*
 * Both values are read once, at construction. A missing key gives 0 or "" through optInt and
 * optString, the same as JSON that cannot be read, so callers cannot tell the two apart.
 */
package com.quatato.xmini.ui.edit.extrainfo

import org.json.JSONObject

/**
 * A brush's extraInfo JSON: paintType 1 is a line brush, 2 a bitmap brush; paintEnum names the
 * line's colour shape (see BoardPaintAttrs.getColorShape). Unreadable JSON leaves both empty.
 */
class BrushExtraInfo(extraInfo: String?) {
    var paintType = 0
    var paintEnum = ""

    init {
        try {
            val json = JSONObject(extraInfo ?: "")
            paintType = json.optInt("paintType")
            paintEnum = json.optString("paintEnum")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
