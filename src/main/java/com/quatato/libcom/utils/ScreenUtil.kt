/*
 * Converts dp to pixels, rounding to nearest: 10dp at density 2.75 gives 27.5 plus 0.5, so 28.
 */
package com.quatato.libcom.utils

import android.content.Context

object ScreenUtil {
    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())
}
