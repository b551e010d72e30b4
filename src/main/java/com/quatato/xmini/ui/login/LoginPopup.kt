/*
 * onCreate starts the LoginModel, binds the layout to it, watches its two error streams, and wires
 * every button. The buttons toggle the agreement, switch between the phone form and the platform
 * logins, send a code, or log in. Phone and platform logins both pass checkAgree, then hand
 * LoginModel a Callback that dismisses the popup on success. The send-code countdown runs from
 * getCode until onDismiss ends it.
 */
package com.quatato.xmini.ui.login

import android.content.Context
import android.os.Build
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.hutool.core.util.ObjectUtil
import com.lxj.xpopup.core.CenterPopupView
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.param.PhoneLoginParam
import com.quatato.xmini.data.param.ThirdLoginParam
import com.quatato.xmini.databinding.PopupLoginBinding
import com.quatato.xmini.listener.Callback
import com.quatato.xmini.utils.AppChannelUtil
import com.quatato.xmini.utils.AppUtil
import com.quatato.xmini.utils.CountDownTimerUtils
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * The login popup: phone number and SMS code, or WeChat / QQ. Every way in needs the agreement
 * ticked first. A successful login is stored by LoginModel (App.appViewModel.onLoginSuccess) and
 * closes the popup; a refused one shows the server's message.
 */
class LoginPopup(context: Context) : CenterPopupView(context) {

    /**
     * Null until onCreate binds the layout. getCode reads it with !!, which holds because button
     * clicks can only arrive after onCreate has set it.
     */
    var mBinding: PopupLoginBinding? = null
    /**
     * Each popup has its own model. HomePopupHelper.loginRemind builds a new popup every time, so
     * each opening starts with empty fields.
     */
    private val loginM = LoginModel()
    private var countDownTimer: CountDownTimerUtils? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_login
    }

    override fun onCreate() {
        loginM.start()
        // The layout inside the popup is bound only after XPopup has inflated it. If that view is
        // not a data-binding layout, the bind returns null and !! throws.
        val binding = DataBindingUtil.bind<PopupLoginBinding>(findViewById(R.id.cc))!!
        mBinding = binding
        // The popup is the owner, so the bound LiveData (phone, code) update the views.
        binding.lifecycleOwner = this
        binding.loginModel = loginM
        binding.executePendingBindings()
        loginM.errorResponse.observe(this) {
            // A null response is ignored, and an empty message falls back to the generic "登录失败".
            if (it != null) ToastUtil.showShort(if (ObjectUtil.isEmpty(it.msg)) "登录失败" else it.msg!!)
        }
        loginM.exception.observe(this) {
            ToastUtil.showShort("网络异常，请稍后再试")
        }
        binding.run {
            val agreeClick = object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    // Flips the ticked state each time. The icon and the text next to it share
                    // this one listener.
                    loginM.agree.set(!loginM.isAgree())
                }
            }
            ivAgree.setOnClickListener(agreeClick)
            tvAgree.setOnClickListener(agreeClick)
            ivClose.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    dismiss()
                }
            })
            llPhone.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    loginM.isPhoneLogin.set(true)
                }
            })
            tvOther.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    loginM.isPhoneLogin.set(false)
                }
            })
            tvGetCode.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    getCode()
                }
            })
            llPhoneLogin.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    phoneLogin()
                }
            })
            llWechat.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    thirdLogin(SHARE_MEDIA.WEIXIN, StaticConfig.REGISTER_TYPE.REGISTER_WECHAT, "微信")
                }
            })
            llQq.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    thirdLogin(SHARE_MEDIA.QQ, StaticConfig.REGISTER_TYPE.REGISTER_QQ, "QQ")
                }
            })
        }
    }

    /** False, with the tip, while the agreement is not ticked. */
    private fun checkAgree(): Boolean {
        if (!loginM.isAgree()) {
            ToastUtil.showShort(resources.getString(R.string.login_select))
            return false
        }
        return true
    }

    private fun getCode() {
        // A phone value that is still null, before any input, is treated as empty.
        val phone = loginM.phoneNumber.value ?: ""
        if (phone.isBlank()) {
            ToastUtil.showShort("请输入手机号")
            return
        }
        // Sending a code needs a phone number but not the ticked agreement.
        App.appViewModel.getCode(phone)
        // The button stays disabled for 60 s, counting down to the next send.
        countDownTimer?.cancel()
        // 60 × 1000 ms gives a 60-second countdown that ticks once per 1000 ms.
        countDownTimer = CountDownTimerUtils(mBinding!!.tvGetCode, 60 * 1000L, 1000L).also { it.start() }
    }

    private fun phoneLogin() {
        // The checks run in this order: agreement, phone, code. Only the first failure shows its
        // tip.
        if (!checkAgree()) return
        val phone = loginM.phoneNumber.value ?: ""
        val code = loginM.checkCode.value ?: ""
        if (phone.isBlank()) {
            ToastUtil.showShort("请输入手机号")
            return
        }
        if (code.isBlank()) {
            ToastUtil.showShort("请输入验证码")
            return
        }
        loginM.phoneLogin(PhoneLoginParam(phone, code), Callback { dismiss() })
    }

    /** Signs in through the platform, then logs in on the server with the platform's user. */
    private fun thirdLogin(platform: SHARE_MEDIA, registerType: Int, platformName: String) {
        if (!checkAgree()) return
        // UMShareAPI asks the chosen platform to authorise and returns that user's profile map to
        // onComplete.
        UMShareAPI.get(context).getPlatformInfo(activity, platform, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {
            }

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                // The Umeng profile keys iconurl, name and uid become avatar, nick_name and
                // thirdOpenId. A missing key is sent as "".
                val param = ThirdLoginParam(
                    appVersionCode = AppUtil.getAppVersionCode().toString(),
                    appVersionName = AppUtil.appVersionName,
                    channel = AppChannelUtil.getChannel(context),
                    registerType = registerType,
                    avatar = data["iconurl"] ?: "",
                    nick_name = data["name"] ?: "",
                    thirdOpenId = data["uid"] ?: "",
                    uaVersion = "Android " + Build.VERSION.RELEASE,
                    uaModel = Build.MODEL,
                    uaId = Build.ID
                )
                loginM.thirdLogin(param, Callback { dismiss() })
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                ToastUtil.showShort("${platformName}登录失败")
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                ToastUtil.showShort("已取消${platformName}登录")
            }
        })
    }

    override fun onDismiss() {
        super.onDismiss()
        // The send button is given back at once, for the next time the popup opens.
        countDownTimer?.run {
            cancel()
            // cancel stops the ticks. onFinish is then run directly so the button ends in its
            // finished state straight away.
            onFinish()
        }
        countDownTimer = null
    }
}
