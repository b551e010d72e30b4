/*
 * A click listener that, when onMultiClick fires, shows SettingPopup as a custom XPopup over the
 * activity currently on top.
 */
package com.quatato.xmini.ui.home

import android.view.View
import com.lxj.xpopup.XPopup
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.ui.setting.SettingPopup
import com.quatato.xmini.utils.OnMultiClickListener

class HomeSettingClickListener : OnMultiClickListener() {

    override fun onMultiClick(v: View?) {
        XPopup.Builder(Utils.getTopActivity())
            .asCustom(SettingPopup(Utils.getTopActivity()))
            .show()
    }
}
