/*
 * Shows the VIP purchase dialog: a header with the current user's VIP state, a horizontal list of
 * plans, a 4-column perks grid and, when the first plan carries an activity discount, a separate
 * countdown offer. The view model's goodsList feeds goodsInit, and either buy button builds a
 * VipPayParam for userOrder. The resulting orderData is routed by payType to Alipay or WeChat.
 * Alipay results come back through mHandler, and WeChat results come back through
 * App.appViewModel.wxPaySuccess. Both success paths meet in paySuccess, which refreshes goods,
 * flags buySuccess and shows a confirmation popup once no WeChat callback activity is on top.
 */
package com.quatato.xmini.ui.vip

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.util.ObjectUtil
import com.alipay.sdk.app.PayTask
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.quatato.libcom.ext.hideLoading
import com.quatato.libcom.ext.showLoading
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseDialogFragment
import com.quatato.xmini.data.BooleanWrapper
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.PayResult
import com.quatato.xmini.data.bean.VipGoodsDo
import com.quatato.xmini.data.bean.VipPayParam
import com.quatato.xmini.data.bean.WxResultDTO
import com.quatato.xmini.databinding.FragmentVipBinding
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.utils.AppChannelUtil
import com.quatato.xmini.utils.DateUtils
import com.quatato.xmini.utils.GlideUtil
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.wxapi.WXEntryActivity
import com.quatato.xmini.wxapi.WXPayEntryActivity
import java.text.DecimalFormat

class VipFragment : BaseDialogFragment<VipModel, FragmentVipBinding>(R.layout.fragment_vip) {
    val itemAdapter by lazy { AdapterVipItem() }
    val tqAdapter by lazy { AdapterVipTq() }
    /**
     * Set only in goodsInit when the first plan has discount type 10 or 11. It stays null
     * otherwise, so the preempt button then orders goodsId 0.
     */
    var activityItem: VipGoodsDo? = null

    // Receives the Alipay result from the payment thread on the main thread
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only what == 0 is handled; aliOrderBody is the only sender and always uses 0.
            when (msg.what) {
                0 -> {
                    val result =
                        PayResult(msg.obj as Map<String?, String?>)
                    Log.e("PAY", "ali pay return == $result")
                    // Only the exact status "9000" counts as success; any other status, including
                    // null, shows the failure toast.
                    if (TextUtils.equals(result.resultStatus, "9000")) {
                        paySuccess()
                    } else {
                        ToastUtil.showShort("支付失败")
                    }
                }

            }
        }
    }

    override fun initView() {
        mBinding.apply {
            rvItem.layoutManager =
                LinearLayoutManager(rvItem.context, RecyclerView.HORIZONTAL, false)
            itemAdapter.setOnItemClickListener { adapter, view, position ->
                val oldPosition = itemAdapter.selectIndex
                itemAdapter.selectIndex = position
                itemAdapter.notifyItemChanged(oldPosition)
                itemAdapter.notifyItemChanged(itemAdapter.selectIndex)
            }
            rvItem.adapter = itemAdapter
            rvTq.layoutManager = GridLayoutManager(rvTq.context, 4)
            rvTq.adapter = tqAdapter
            clAliPay.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    // payType 2 sends orderData to aliOrderBody; the WeChat button sets 1, which
                    // takes the else branch.
                    mViewModel.payType.set(2)
                }

            })
            clWechatPay.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    mViewModel.payType.set(1)
                }

            })
            tvPreemptBuy.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    val param = VipPayParam()
                    param.goodsId = activityItem?.id ?: 0L
                    // Falls back to 1 (WeChat) when the view model or its value is absent.
                    param.payType = viewModel?.payType?.get() ?: 1
                    // The two buy paths differ only in where goodsId comes from and in orderPath:
                    // "vip" for the activity offer and empty for a listed plan.
                    param.orderPath = "vip"
                    param.orderChannel = AppChannelUtil.getChannel(context)
                    mViewModel.userOrder(param)
                }

            })
            tvBuy.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    val param = VipPayParam()
                    // selectIndex indexes the adapter's list, which excludes the activity item
                    // when one was split off in goodsInit.
                    param.goodsId = itemAdapter.getItem(itemAdapter.selectIndex).id
                    param.payType = viewModel?.payType?.get() ?: 1
                    param.orderPath = ""
                    param.orderChannel = AppChannelUtil.getChannel(context)
                    mViewModel.userOrder(param)
                }

            })
            ivBack.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    dismiss()
                }

            })
        }
        mViewModel.getGoodsList_2()
        tqAdapter.setList(StaticConfig.VIP_TEQUAN)
    }

    override fun createObserve() {
        super.createObserve()
        // Cleared before observing so a result left from an earlier payment is not replayed to
        // this new observer and taken as a fresh success or failure.
        App.appViewModel.wxPaySuccess.value = null
        mViewModel.goodsList.observe(viewLifecycleOwner, Observer {
            // Empty or null lists are dropped here, which keeps data[0] in goodsInit from failing.
            if (ObjectUtil.isEmpty(it)) {
                return@Observer
            }
            goodsInit(it)
        })
        mViewModel.orderData.observe(viewLifecycleOwner, Observer {
            if(it.payType==2) {
                aliOrderBody(it.aliPayResult)
            }else{
                wechatOrderBody(it.wxResult)
            }
        })
        // Any userInfo emission, including a login change or the post-payment refresh, redraws the
        // header.
        App.appViewModel.userInfo.observe(viewLifecycleOwner, Observer {
            initUser()
        })
        App.appViewModel.wxPaySuccess.observe(viewLifecycleOwner, Observer {
            // Null is the cleared state set in createObserve, so it is ignored.
            if(it!=null){
                if(it.value){
                    paySuccess()
                }else{
                    ToastUtil.showShort("支付失败")
                }
            }
        })
    }

    private fun initUser() {
        mBinding.apply {
            if (App.appViewModel.isLoginValue()) {
                val user = App.appViewModel.userInfo.value
                if (user != null) {
                    tvName.text = user.nickName
                    GlideUtil.show(user.avatar, rivHead)
                    // Picks one of three texts: a VIP with a vipTime gets the expiry date as
                    // yyyy-MM-dd, a VIP without one gets the generic VIP label, and a non-VIP gets
                    // the not-opened message.
                    tvTittle.text =
                        if (user.isVip == true) if (ObjectUtil.isNotEmpty(user.vipTime)) "VIP到期日：" + DateUtils.getDateStr(
                            DateUtils.string2Date(user.vipTime),
                            "yyyy-MM-dd"
                        ) else "尊贵的VIP" else "你还未开通会员，无法享受特权哦"
                    if (user.isVip == true) ivVip.visibility =
                        View.VISIBLE else ivVip.visibility =
                        View.GONE
                }
            } else {
                // A logged-out user gets fixed texts, the default head image and no VIP badge.
                tvName.text = "未登录"
                tvTittle.text = "你还未开通会员，无法享受特权哦"
                rivHead.setImageDrawable(
                    ContextCompat.getDrawable(
                        Utils.getContext(),
                        R.drawable.mini_head
                    )
                )
                ivVip.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun goodsInit(data: List<VipGoodsDo>) {
        val current = data[0]
        // Discount types 10 and 11 mark the first item as a time-limited activity offer
        when (current.getDiscountType(current.id).toInt()) {
            10, 11 -> {
                mBinding.clSpace.visibility = View.VISIBLE
                activityItem = current
                val df = DecimalFormat("#0.00")
                mBinding.animNum.typeface = null
                // goodsLeftTime is in milliseconds and integer division truncates, so 90500
                // becomes a 90-second timer.
                mBinding.animNum.setTimer((current.goodsLeftTime / 1000).toInt(), 56544)
                mBinding.tvTime.text = current.activityDesc
                // discountPrice is divided by 100 and printed with two decimals, so 1990 shows as
                // 19.90 and 5 as 0.05.
                mBinding.tvPrice.text = df.format((current.discountPrice) / 100f)
                // The activity plan is shown only in the offer area, so for four plans the list
                // gets the last three.
                val list = data.subList(1, data.size)
                itemAdapter.setList(list)
            }

            else -> {
                mBinding.clSpace.visibility = View.GONE
                itemAdapter.setList(data)
            }

        }
    }

    private fun aliOrderBody(orderInfo: String) {
        // payV2 runs on a new thread, and its result map is posted to mHandler so the status check
        // and UI work happen on the main thread.
        val authRunnable = Runnable {
            val authTask = PayTask(Utils.getTopActivity())
            val result = authTask.payV2(orderInfo, true)
            val msg = Message()
            msg.what = 0
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val authThread = Thread(authRunnable)
        authThread.start()
    }

    private fun wechatOrderBody(response: WxResultDTO?) {
        val wxApi = WXAPIFactory.createWXAPI(Utils.getTopActivity(), "WX_APP_ID")

        // Without the WeChat app installed, the user only gets a toast and no request is sent.
        if (!wxApi.isWXAppInstalled) {
            ToastUtil.showShort("请先安装微信")
        } else {
            val runnable = Runnable {
                val req = PayReq()
                // A null response builds no request, so nothing is sent and no result reaches
                // wxPaySuccess.
                response?.run {
                    req.appId = this.appId
                    req.partnerId = this.partnerId
                    req.prepayId = this.prepayId
                    req.nonceStr = this.nonceStr
                    // Concatenating with an empty string turns timeStamp into the String that
                    // PayReq expects.
                    req.timeStamp = "" +this.timeStamp
                    req.sign = this.sign
                    req.packageValue = this.packageValue
                    wxApi.sendReq(req)
                }
            }
            val thread = Thread(runnable)
            thread.start()
        }
    }

    private fun paySuccess(){
        ToastUtil.showShort("支付成功")
        // Reloads plans so a used activity offer can disappear, and buySuccess notifies other
        // observers of App.appViewModel.
        mViewModel.getGoodsList_2()
        App.appViewModel.buySuccess.value= BooleanWrapper(true)
        // The loading indicator stays up until delayShowPopup finds a non-WeChat activity on top.
        showLoading()
        delayShowPopup()
    }

    // Waits until the WeChat callback activity is no longer on top before showing the popup
    private fun delayShowPopup(){
        // Rechecks every 500 ms for as long as either WeChat callback activity is the top
        // activity, so the popup attaches to the page underneath.
        if(Utils.getTopActivity() is WXPayEntryActivity || Utils.getTopActivity() is WXEntryActivity) {
            Handler(Looper.getMainLooper()).postDelayed({
                delayShowPopup()
            }, 500)
        }else{
            hideLoading()
            showSuccessPopup()
        }
    }

    private fun showSuccessPopup() {
        val popup = CurrencyPopup(Utils.getTopActivity())
        popup.setOnlyConfirm()
            .setConfirmText("确定")
            .setContent("支付已成功，点击确定刷新数据，若未到账请勿重复购买，可稍等两三分钟到\"我的\"页面下拉刷新数据或与官方联系。谢谢！")
            .setCallback(object : CurrencyPopup.CurrencyCallback {
                override fun onConfirm() {
                    popup.dismiss()
                    showLoading("等待刷新")
                    // Waits 3000 ms before asking for fresh user info, giving the server time to
                    // apply the purchase; the resulting userInfo emission then redraws the header
                    // through initUser.
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        App.appViewModel.refreshUserInfo()
                        hideLoading()
                    }, 3000)
                }

                override fun onCancel() {

                }
            })
        // Touching outside does not close the popup, so its confirm button is the only way to
        // reach the delayed refresh.
        XPopup.Builder(Utils.getTopActivity())
            .dismissOnTouchOutside(false)
            .asCustom(popup)
            .show()
    }

    override fun onDestroy() {
        // Drops any Alipay result message still queued so handleMessage does not touch the binding
        // after destruction.
        if (ObjectUtil.isNotNull(mHandler)) {
            this.mHandler.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }
}
