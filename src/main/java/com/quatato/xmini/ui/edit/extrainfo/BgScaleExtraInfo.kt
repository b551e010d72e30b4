/*
 * Parsed once, in the constructor. A null string becomes an empty one, which JSONObject rejects;
 * the exception is caught and drawType stays 0. optInt also gives 0 when the key is missing.
 */
package com.quatato.xmini.ui.edit.extrainfo

import org.json.JSONObject

/**
 * A background's extraInfo JSON: drawType 1 tiles the picture over the page. Unreadable JSON
 * gives 0.
 */
class BgScaleExtraInfo(extraInfo: String?) {
    var drawType = 0

    init {
        try {
            drawType = JSONObject(extraInfo ?: "").optInt("drawType")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
