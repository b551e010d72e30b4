/*
 * Centered popup that lets the user enter a new signature, with the current one shown as the hint.
 * The set button rejects empty input, or input equal to the current signature, with a toast.
 * Otherwise it hands the text to the callback and closes. The signature itself is not saved here.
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
import com.quatato.xmini.databinding.PopupSettingSignBinding
import com.quatato.xmini.listener.OneObjectCallback
import com.quatato.xmini.utils.OnMultiClickListener

class SettingSignPopup(context: Context, call: OneObjectCallback) : CenterPopupView(context) {

    var mBinding: PopupSettingSignBinding? = null
    val callBack: OneObjectCallback = call

    override fun onCreate() {
        mBinding = DataBindingUtil.bind<PopupSettingSignBinding>(rootView.findViewById(R.id.root))!!
        mBinding?.run {
            editText.hint = App.appViewModel.userInfo.value?.userSign

            tvSet.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(p0: View?) {
                    val newSign = editText.text.toString()
                    // A hint is not text, so pressing set without typing lands in this empty
                    // branch.
                    if (ObjectUtil.isEmpty(newSign)) {
                        ToastUtil.showShort("签名不能为空")
                    } else if (newSign == App.appViewModel.userInfo.value?.userSign) {
                        ToastUtil.showShort("输入的新签名与老签名相同，无需修改")
                    } else {
                        // Called only with a non-empty signature that differs from the current
                        // one; the popup closes right after.
                        callBack.callback(editText.text.toString())
                        this@SettingSignPopup.dismiss()
                    }
                }
            })

            ivClose.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(p0: View?) {
                    this@SettingSignPopup.dismiss()
                }
            })

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_setting_sign
    }
}
