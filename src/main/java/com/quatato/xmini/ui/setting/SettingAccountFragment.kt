/*
 * Runs the account settings screen. Each row opens an XPopup on the top activity, and the popup's
 * callback sends the request through App.appViewModel or SettingModel. The phone number shown
 * follows the shared userInfo through an observer, so it redraws after a bind. The password row
 * may chain two popups: bind a phone first, then change the password once the bind succeeds. Log
 * out and account deletion both ask for confirmation first, and leave the screen only from the
 * success callback.
 */
package com.quatato.xmini.ui.setting

import android.view.View
import cn.hutool.core.util.ObjectUtil
import com.lxj.xpopup.XPopup
import com.quatato.libcom.navigation.NavHostFragment
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.data.param.BindPhoneParam
import com.quatato.xmini.data.param.ChangePasswordParam
import com.quatato.xmini.databinding.FragmentSettingAccountBinding
import com.quatato.xmini.dialog.BindPhonePopup
import com.quatato.xmini.dialog.ChangePasswordPopup
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.listener.Callback
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * 账号管理 (settings popup → homeTabSelect 6): bind a phone, reset the book password by SMS code,
 * log out, delete the account. Logging out and deleting end in App.appViewModel.onLogoutSuccess
 * and go back to the main screen.
 */
class SettingAccountFragment : BaseFragment<SettingModel, FragmentSettingAccountBinding>(R.layout.fragment_setting_account) {

    override fun initView() {
        mBinding.llBind.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                bindPopup(false)
            }
        })
        mBinding.llEdit.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The code goes to the bound phone, so a user without one binds it first.
                if (ObjectUtil.isEmpty(App.appViewModel.userInfo.value?.phone)) {
                    bindPopup(true)
                } else {
                    changePassword()
                }
            }
        })
        mBinding.tvLogout.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                confirm("确定退出登录吗？") {
                    // The callback runs only when the server accepts, after SettingModel has
                    // already cleared the login, so leaving the screen then shows the logged-out
                    // state.
                    mViewModel.logout(Callback {
                        ToastUtil.showShort("已退出登录")
                        back()
                    })
                }
            }
        })
        mBinding.llLogoff.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                confirm("注销后账号中的手帐、收藏和关注将全部删除且无法恢复，确定注销吗？") {
                    // The same path as logging out: on failure the callback never runs and the
                    // user stays on this screen.
                    mViewModel.unRegisterAccount(Callback {
                        ToastUtil.showShort("账号已注销")
                        back()
                    })
                }
            }
        })
    }

    override fun createObserve() {
        super.createObserve()
        // Any change to the shared user, including the reload after a bind, redraws the phone row.
        App.appViewModel.userInfo.observe(viewLifecycleOwner) {
            showPhone()
        }
    }

    private fun showPhone() {
        val phone = App.appViewModel.userInfo.value?.phone
        // Both a null and an empty phone show "未绑定".
        mBinding.tvBind.text = if (ObjectUtil.isEmpty(phone)) "未绑定" else phone
    }

    /**
     * `thenChangePassword` is true only when the popup was opened from the password row. The popup
     * then shows the hint, and a successful bind goes straight on to changePassword.
     */
    private fun bindPopup(thenChangePassword: Boolean) {
        val tips = if (thenChangePassword) "（需先绑定手机号，再修改密码）" else ""
        val popup = BindPhonePopup(Utils.getTopActivity(), tips)
        popup.setCallback { phone, code ->
            App.appViewModel.bindPhone(BindPhoneParam(phone, code)) {
                ToastUtil.showShort("绑定成功")
                showPhone()
                if (thenChangePassword) {
                    changePassword()
                }
            }
            // The popup closes as soon as the request is sent, before the server answers.
            popup.dismiss()
        }
        XPopup.Builder(Utils.getTopActivity()).asCustom(popup).show()
    }

    private fun changePassword() {
        val popup = ChangePasswordPopup(Utils.getTopActivity())
        // This popup closes only inside the success callback, so it stays open while the server
        // has not accepted the code and password.
        popup.setCallback { code, pwd ->
            App.appViewModel.resetBookPwd(ChangePasswordParam(pwd, code)) {
                ToastUtil.showShort("修改成功")
                popup.dismiss()
            }
        }
        XPopup.Builder(Utils.getTopActivity()).asCustom(popup).show()
    }

    private fun confirm(content: String, onConfirm: () -> Unit) {
        val popup = CurrencyPopup(Utils.getTopActivity())
        popup.setContent(content)
            .setCancelText("取消")
            .setConfirmText("确定")
            .setCallback(object : CurrencyPopup.CurrencyCallback {
                override fun onConfirm() {
                    // The popup is closed before the action runs, so any popup the action opens is
                    // not layered under it.
                    popup.dismiss()
                    onConfirm()
                }

                override fun onCancel() {
                }
            })
        XPopup.Builder(Utils.getTopActivity()).asCustom(popup).show()
    }

    private fun back() {
        // Goes back to the screen that opened the account settings.
        NavHostFragment.findNavController(this).navigateUp()
    }
}
