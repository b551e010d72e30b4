/*
 * Runs the sign-in popup. It keeps its own SignInModel and observes it with the popup as lifecycle
 * owner. onCreate loads the week into a four-column grid. Tapping a day or the button leads to
 * `sign`, which on success reloads the week, reloads the shared user and opens the reward popup.
 * Server errors are handled and shown as a toast. Closing the popup lets HomePopupHelper show the
 * next queued popup.
 */
package com.quatato.xmini.ui.sign

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.core.CenterPopupView
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragmentErrorHandler
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.SignDto
import com.quatato.xmini.data.bean.TaskRewardDto
import com.quatato.xmini.data.param.SignParam
import com.quatato.xmini.databinding.PopupSignConfirmBinding
import com.quatato.xmini.dialog.TaskRewardPopup
import com.quatato.xmini.helper.AdManagerHelper
import com.quatato.xmini.helper.HomePopupHelper
import com.quatato.xmini.listener.Callback
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * 签到弹窗: the week from signList. The button signs today; a past day not signed ("补签") is
 * signed after a rewarded video (SignParam.isWatchAd 1). A signed day shows what it gave.
 */
class SignPopup(context: Context) : CenterPopupView(context) {

    /**
     * Built directly rather than obtained from a provider, so it lives only as long as this popup.
     */
    private val mModel = SignInModel()
    private val mAdapter = AdapterSignItem()
    private lateinit var mBinding: PopupSignConfirmBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sign_confirm
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DataBindingUtil.bind(findViewById(R.id.root))!!
        mBinding.rvDays.layoutManager = GridLayoutManager(context, 4)
        // Only taps on `tv_day` reach the child-click listener below.
        mAdapter.addChildClickViewIds(R.id.tv_day)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val day = mAdapter.getItem(position)
            // Today signs at once; a past day left unsigned (canSignExtra 0) asks for a video first.
            if (day.isSigned == 0 && CommonUtil.isToday(day)) {
                sign(day, 0)
            } else if (day.isSigned == 0 && day.canSignExtra == 0) {
                val helper = AdManagerHelper(activity)
                helper.rewardVideoAd(StaticConfig.AD_CONFIG_POSITION.AD_SING.value) {
                    // The ad helper is released before the make-up sign-in request is sent.
                    helper.clear()
                    sign(day, 1)
                }
            }
        }
        mBinding.rvDays.adapter = mAdapter
        mBinding.tvSign.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The button does not check `isSigned`. It signs whichever row is today, and the
                // server's refusal comes back through errorResponse. With no row for today it does
                // nothing.
                mAdapter.data.find { CommonUtil.isToday(it) }?.let { sign(it, 0) }
            }
        })
        mBinding.ivClose.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                dismiss()
            }
        })
        // Each answer replaces the whole grid, so the reload after signing redraws every day's
        // state.
        mModel.signList.observe(this) {
            mAdapter.setList(it)
        }
        // The server's refusal (e.g. already signed today) is shown as it says it; 401 asks for
        // a login as on the screens.
        mModel.errorResponse.observe(this) { response ->
            BaseFragmentErrorHandler.invoke(response)
            response?.msg?.let { ToastUtil.showShort(it) }
        }
        mModel.getSignList()
    }

    private fun sign(day: SignDto, isWatchAd: Int) {
        // `isWatchAd` is 0 for today and 1 for a make-up day after the video.
        mModel.userSign(SignParam(day.day, isWatchAd), Callback {
            // The server has given the day's gold and items: the week is read again to show the
            // day signed, and the user's gold is refreshed.
            mModel.getSignList()
            App.appViewModel.refreshUserInfo()
            // The reward shown is taken from the day's own row as loaded before signing, not from
            // the sign-in answer.
            TaskRewardPopup.openTaskRewardPopup(activity, StaticConfig.TASK_ACTION.action_sign,
                TaskRewardDto(gold = day.rewardGold, rewardItems = day.itemVoList))
        })
    }

    override fun onDismiss() {
        super.onDismiss()
        // Queued by HomePopupHelper.initSignPopup: the next queued popup may show.
        HomePopupHelper.getInstance().dismissPopup()
    }
}
