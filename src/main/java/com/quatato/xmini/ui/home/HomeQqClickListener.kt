/*
 * When onMultiClick fires, opens the QQ group from the top activity, using the channel sysConfig
 * qq when sysConfig exists and StaticConfig.QQ otherwise.
 */
package com.quatato.xmini.ui.home

import android.view.View
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.base.App
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.OnMultiClickListener

class HomeQqClickListener : OnMultiClickListener() {

    override fun onMultiClick(v: View?) {
        var qq = StaticConfig.QQ
        App.appViewModel.channelInfo.value?.sysConfig?.let { qq = it.qq }
        CommonUtil.toQQGroup(Utils.getTopActivity(),qq)
    }
}
