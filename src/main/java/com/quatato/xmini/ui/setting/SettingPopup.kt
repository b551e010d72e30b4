/*
 * Bottom settings sheet with switches for effects, sound and personalized ads, plus rows for cache
 * clearing, the QQ group, rating, sharing, agreements and a manager tab. onCreate starts a
 * LoginModel, binds the layout, sets up every click handler and then calls initSetting, which
 * loads the saved switch states from MMKV into infoConfig and the switches. The toggle handlers
 * flip infoConfig and copy the new value onto the switches. onDismiss writes infoConfig back under
 * the same "setting_config" key, so changes are kept only once the sheet is dismissed. Cache
 * clearing runs on a worker thread and reports completion through mHandler on the main looper.
 */
package com.quatato.xmini.ui.setting

import com.quatato.xmini.BR
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import cn.hutool.core.util.ObjectUtil

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.umcrash.UMCrash
import com.quatato.gmorelib.config.GMAdManagerHolder
import com.quatato.libcom.utils.CacheUtil
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.UserExtraInfo
import com.quatato.xmini.databinding.PopupSettingBinding
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.helper.MMKVHelper
import com.quatato.xmini.ui.WebViewActivity
import com.quatato.xmini.ui.login.LoginModel
import com.quatato.xmini.utils.AppChannelUtil
import com.quatato.xmini.utils.AppUtil
import com.quatato.xmini.utils.AudioUtils
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.OnMultiClickListener

/**  设置弹窗 */
class SettingPopup(context: Context) : BottomPopupView(context) {



    /**
     * Assigned once in onCreate from the inflated layout; initSetting and the toggle handlers use
     * it to keep the switches in step with infoConfig.
     */
    var mBinding: PopupSettingBinding? = null

    /**
     * Working copy of the three switch states. It starts all true, matching what initSetting shows
     * when nothing is stored, and is replaced by the stored value otherwise.
     */
    var infoConfig = UserExtraInfo(true, true, true)

    override fun onCreate() {
        // The model is created and start() is called before binding, so the layout's loginModel
        // variable receives an instance that has already been started.
        loginM = LoginModel().apply {
            start()
        }
        // Binds to the already inflated view with id cc; the !! throws if that view has no
        // PopupSettingBinding.
        mBinding = DataBindingUtil.bind<PopupSettingBinding>(rootView.findViewById(R.id.cc))!!
        mBinding?.setVariable(BR.loginModel, loginM)

        mBinding?.run {
            // For example, channel "abc" and version "1.0.3" show as "abc_v1.0.3".
            tvVersion.text = AppChannelUtil.getChannel(context) + "_v" + AppUtil.appVersionName
            clEffect.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    setEffect()
                }
            })
            clSound.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    setSound()
                }
            })
            clAd.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    setPrivate()
                }
            })
            clClean.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    clear()
                }
            })
            clQq.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Uses the QQ from the channel's system config when available, and falls back
                    // to StaticConfig.QQ when the channel info or its sysConfig is null.
                    val sysConfig = App.appViewModel.channelInfo.value?.sysConfig
                    val qq = if (sysConfig != null) sysConfig.qq else StaticConfig.QQ
                    CommonUtil.toQQGroup(Utils.getTopActivity(), qq)
                }
            })
            clCheer.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    AppUtil.openScore()
                }
            })
            clShare.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // If the drawable is null, the share receives a null bitmap. Logged-in users
                    // then have the share-app task reported with a count of 1 before the sheet
                    // closes.
                    CommonUtil.webShare(activity, (ContextCompat.getDrawable(context, R.drawable.mini_app_logo) as BitmapDrawable?)?.bitmap)
                    if (App.appViewModel.isLoginValue()) {
                        val id = App.appViewModel.getTaskId(StaticConfig.TASK_ACTION.action_share_app)
                        App.appViewModel.refreshTask(id, 1)
                    }
                    this@SettingPopup.dismiss()
                }
            })
            clManager.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Posts 6 to homeTabSelect for its observers, then closes the sheet.
                    App.appViewModel.homeTabSelect.value = 6
                    this@SettingPopup.dismiss()
                }
            })
            tvUser.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    WebViewActivity.startWebViewActivity(Utils.getTopActivity(), StaticConfig.USR_AGREEMENT)
                }
            })

            tvPrivacy.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    WebViewActivity.startWebViewActivity(Utils.getTopActivity(), CommonUtil.getPrivacyUrl(context))
                }
            })

            tvThird.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    WebViewActivity.startWebViewActivity(Utils.getTopActivity(), StaticConfig.SDK_AGREEMENT)
                }
            })

            tvChildren.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    WebViewActivity.startWebViewActivity(Utils.getTopActivity(), StaticConfig.CHILDREN_AGREEMENT)
                }
            })

            ivClose.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    this@SettingPopup.dismiss()
                }
            })

        }

        initSetting()
    }

    private fun initSetting() {
        // Reads the JSON last written by onDismiss; an empty result means settings were never
        // saved.
        val config = MMKVHelper.getInstance().getString("setting_config")
        if (ObjectUtil.isEmpty(config)) {
            mBinding?.run {
                swEffect.isChecked = true
                swSound.isChecked = true
                swPersonality.isChecked = true
            }
        } else {
            // Rebuilds infoConfig from the stored text, so later toggles start from the saved
            // state.
            infoConfig = UserExtraInfo(config)
            mBinding?.run {
                swEffect.isChecked = infoConfig.effect
                swSound.isChecked = infoConfig.sound
                swPersonality.isChecked = infoConfig.personality
            }
        }

        // 华为渠道且处于 AdPassMode 时隐藏广告设置项
        if ("huawei" == AppChannelUtil.getMetaData(context, "UMENG_CHANNEL") && App.appViewModel.isAdPassMode) {
            // INVISIBLE hides the row but keeps its layout space.
            mBinding?.clAd?.visibility = View.INVISIBLE
        }
    }


    /**
     * A short sound plays only when the flag turns on, so turning effects off stays silent.
     */
    private fun setEffect() {
        infoConfig.effect = !infoConfig.effect
        mBinding?.run {
            swEffect.isChecked = infoConfig.effect
        }
        if (infoConfig.effect) {
            AudioUtils.playSoud1ByDirect()
        }
    }

    /**
     * Sound is not switched here directly: 7 is posted to homeTabSelect when sound turns on and 8
     * when it turns off, and the reaction is left to its observers.
     */
    private fun setSound() {
        infoConfig.sound = !infoConfig.sound
        mBinding?.run {
            swSound.isChecked = infoConfig.sound
        }
        if (infoConfig.sound) {
            App.appViewModel.homeTabSelect.value = 7
        } else {
            App.appViewModel.homeTabSelect.value = 8
        }
    }

    /**
     * Turning personalized ads off needs confirmation in a CurrencyPopup. Only onConfirm flips the
     * flag, updates the switch and calls togglePersonal(false); onCancel leaves everything
     * unchanged. Turning them back on takes effect at once with togglePersonal(true).
     */
    private fun setPrivate() {
        if (infoConfig.personality) {
            val dialog = CurrencyPopup(context)
            dialog.setContent(resources.getString(R.string.close_personal_tips))
            dialog.setCallback(object : CurrencyPopup.CurrencyCallback {
                override fun onConfirm() {
                    infoConfig.personality = !infoConfig.personality
                    mBinding?.run {
                        swPersonality.isChecked = infoConfig.personality
                    }
                    GMAdManagerHolder.togglePersonal(false)
                    dialog.dismiss()
                }

                override fun onCancel() {

                }
            })
            XPopup.Builder(context).asCustom(dialog).show()
        } else {
            infoConfig.personality = !infoConfig.personality
            mBinding?.run {
                swPersonality.isChecked = infoConfig.personality
            }
            GMAdManagerHolder.togglePersonal(true)
        }

    }

    /**
     * The cache size text is checked first: any value starting with "0" counts as empty and only
     * shows a toast. Otherwise a confirm dialog runs clearAllCache on a new thread, waits 1500 ms,
     * re-reads the size and posts to mHandler only if the size now starts with "0", so no
     * completion toast appears if some cache remains. Failures in the check or the worker are
     * printed and logged through UMCrash.
     */
    fun clear() {
        try {
            if (CacheUtil.getTotalCacheSize(context).startsWith("0")) {
                ToastUtil.showShort("暂无缓存，不需要清理")
            } else {
                val dialog = CurrencyPopup(context)
                dialog.setCancelText("取消").setConfirmText("确定").setContent("继续吗?").setCallback(object : CurrencyPopup.CurrencyCallback {
                    override fun onCancel() {
                        dialog.dismiss()
                    }

                    override fun onConfirm() {
                        ToastUtil.showShort("缓存清理中")
                        Thread {
                            try {
                                CacheUtil.clearAllCache(Utils.getTopActivity())
                                Thread.sleep(1500)
                                if (CacheUtil.getTotalCacheSize(Utils.getContext()).startsWith("0")) {
                                    mHandler.sendEmptyMessage(0)
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                UMCrash.generateCustomLog(e, "异常")
                            }
                        }.start()
                        dialog.dismiss()
                    }
                })
                XPopup.Builder(context).asCustom(dialog).show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            UMCrash.generateCustomLog(e, "异常")
        }
    }


    /**
     * Bound to the main looper, so the completion toast shows on the UI thread even though the
     * message is sent from the clearing thread. The message content is ignored.
     */
    val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            ToastUtil.showShort("缓存清理完成")
        }
    }

    /**
     * Saving here means toggles made while the sheet is open are stored only on dismiss;
     * initSetting reads the same key the next time the sheet opens.
     */
    override fun onDismiss() {
        super.onDismiss()
        MMKVHelper.getInstance().putString("setting_config", infoConfig.getInfoJson())
    }

    /**
     * Layout inflated by BottomPopupView; onCreate looks up the view with id cc inside it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_setting
    }

    /**
     * Assigned in onCreate and exposed to the layout as loginModel; null until then.
     */
    var loginM: LoginModel? = null
}
