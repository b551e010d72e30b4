/*
 * Nickname editor popup. It binds its layout in onCreate and shows the current nickname as the
 * hint. The set button checks the trimmed text before passing it on, and the close icon only
 * dismisses.
 */
package com.quatato.xmini.ui.setting

import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil

import cn.hutool.core.util.ObjectUtil

import com.lxj.xpopup.core.CenterPopupView
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.databinding.PopupSettingNameBinding
import com.quatato.xmini.listener.OneObjectCallback
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * The nickname twin of SettingSignPopup (popup_setting_name): the callback receives the new
 * nickname only when it is neither empty nor the current one, and the popup then closes.
 */
class SettingNamePopup(context: Context, call: OneObjectCallback) : CenterPopupView(context) {

    var mBinding: PopupSettingNameBinding? = null
    val callBack: OneObjectCallback = call

    override fun onCreate() {
        // Binds the root view of the layout from getImplLayoutId. The `!!` throws if that layout
        // has no `R.id.root`.
        mBinding = DataBindingUtil.bind<PopupSettingNameBinding>(rootView.findViewById(R.id.root))!!
        mBinding?.run {
            // The hint is the current nickname, or none while no user info is loaded.
            editText.hint = App.appViewModel.userInfo.value?.nickName

            tvSet.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(p0: View?) {
                    // Trimming makes a blank entry count as empty, and makes " abc " equal a
                    // current nickname of "abc".
                    val newName = editText.text.toString().trim()
                    if (ObjectUtil.isEmpty(newName)) {
                        ToastUtil.showShort("昵称不能为空")
                    } else if (newName == App.appViewModel.userInfo.value?.nickName) {
                        ToastUtil.showShort("输入的新昵称与老昵称相同，无需修改")
                    } else {
                        callBack.callback(newName)
                        this@SettingNamePopup.dismiss()
                    }
                }
            })

            ivClose.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(p0: View?) {
                    this@SettingNamePopup.dismiss()
                }
            })
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_setting_name
    }
}
