/*
 * Horizontal attach popup offering report and use actions: onCreate binds the popup_world_more
 * layout, then each row runs its caller-supplied callback and dismisses the popup.
 */
package com.quatato.xmini.ui.world

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.HorizontalAttachPopupView
import com.quatato.xmini.R
import com.quatato.xmini.databinding.PopupWorldMoreBinding
import com.quatato.xmini.listener.Callback
import com.quatato.xmini.utils.OnMultiClickListener

class WorldMorePopup(
    context: Context,
    val reportCall: Callback,
    val useCall: Callback
) : HorizontalAttachPopupView(context) {
    var mBinding: PopupWorldMoreBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_world_more
    }

    override fun onCreate() {
        // The !! makes a root view that cannot be bound fail here instead of leaving mBinding
        // null.
        mBinding = DataBindingUtil.bind<PopupWorldMoreBinding>(rootView.findViewById(R.id.root))!!
        mBinding?.run {
            // The callback fires before dismiss, so it runs while the popup is still showing.
            llReport.setOnClickListener(object :OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    reportCall.onCallback()
                    dismiss()
                }

            })
            llUse.setOnClickListener(object :OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    useCall.onCallback()
                    dismiss()
                }

            })
        }
    }

}
