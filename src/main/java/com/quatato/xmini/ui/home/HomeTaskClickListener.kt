/*
 * A click listener that, when onMultiClick fires, shows TaskPopup as a custom XPopup over the
 * current top activity.
 */
package com.quatato.xmini.ui.home

import android.view.View
import com.lxj.xpopup.XPopup
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.ui.task.TaskPopup
import com.quatato.xmini.utils.OnMultiClickListener

class HomeTaskClickListener : OnMultiClickListener() {

    override fun onMultiClick(v: View?) {
        XPopup.Builder(Utils.getTopActivity())
            .asCustom(TaskPopup(Utils.getTopActivity()))
            .show()
    }
}
