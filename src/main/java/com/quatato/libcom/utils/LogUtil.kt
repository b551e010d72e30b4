/*
 * Writes error logs under one fixed tag so they can be filtered together.
 */
package com.quatato.libcom.utils

import android.util.Log

object LogUtil {
    private const val TAG = "xmini"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
