/*
 * Sets FLAG_FULLSCREEN on the activity's window; it stays until cleared there.
 */
package com.quatato.libcom.utils

import android.app.Activity
import android.view.WindowManager

object StatusBarUtil {
    /** 全屏，隐藏状态栏 */
    fun setNoStatus(activity: Activity) {
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
