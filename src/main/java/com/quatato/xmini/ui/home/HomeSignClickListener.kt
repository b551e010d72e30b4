/*
 * A click listener that, when onMultiClick fires, opens SignPopup as a custom XPopup on whichever
 * activity is currently on top.
 */
package com.quatato.xmini.ui.home

import android.view.View
import com.lxj.xpopup.XPopup
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.ui.sign.SignPopup
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * 签到
 */
class HomeSignClickListener : OnMultiClickListener() {

    override fun onMultiClick(v: View?) {
        XPopup.Builder(Utils.getTopActivity())
            .asCustom(SignPopup(Utils.getTopActivity()))
            .show()
    }
}
