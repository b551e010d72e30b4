/*
 * Shows short toasts on the application context, so Utils.init must have run.
 */
package com.quatato.libcom.utils

import android.widget.Toast

object ToastUtil {
    fun showShort(msg: String?) {
        // Null or empty text shows nothing.
        if (msg.isNullOrEmpty()) return
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
