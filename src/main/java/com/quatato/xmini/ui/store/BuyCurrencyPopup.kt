/*
 * Centered popup that offers ways to obtain mModel.buyItem: gold, a rewarded ad or VIP. onCreate
 * binds the model, hides the rows that do not apply to the item's sale type and wires each row to
 * buyRequest, which picks the sticker or item purchase call on the model. A successful purchase
 * refreshes the user info and closes the popup, while a user without VIP who taps the VIP row is
 * handed to the caller's callback instead.
 */
package com.quatato.xmini.ui.store

import com.quatato.xmini.BR
import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil

import cn.hutool.core.util.ObjectUtil

import com.lxj.xpopup.core.CenterPopupView
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.databinding.PopupBuyBinding
import com.quatato.xmini.helper.AdManagerHelper
import com.quatato.xmini.listener.Callback
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.OnMultiClickListener

class BuyCurrencyPopup(
    context : Context,
    model   : StoreModel,
    call    : Callback
) : CenterPopupView(context) {

    var mBinding : PopupBuyBinding? = null

    val mModel = model

    /**
     * Callback run when a user without VIP taps the VIP row; the popup stays open.
     */
    val openVip = call

    val mAdapter by lazy{
        AdapterStickerInfoItem()
    }

    override fun onCreate() {
        // Binds the inflated layout's root view; the !! throws if that view has no binding.
        mBinding = DataBindingUtil.bind<PopupBuyBinding>(rootView.findViewById(R.id.root))!!
        mBinding?.setVariable(BR.buyItem, mModel)
        mBinding?.apply {
            val saleType = mModel.buyItem.saleType
            // A sale type of zero or less skips all filtering and leaves every row as laid out.
            if (saleType > 0){
                // Without an ad id the ad row starts hidden; the SALE_AD branch below may show it
                // again.
                if (ObjectUtil.isEmpty(mModel.buyItem.adId)){
                    llAd.visibility = View.GONE
                }
                if (saleType == StaticConfig.SALE_TYPE.SALE_VIP.value){
                    llAd.visibility = View.GONE
                    llEgg.visibility = View.GONE
                }else if (saleType == StaticConfig.SALE_TYPE.SALE_AD.value){
                    llVip.visibility = View.GONE
                    llEgg.visibility = View.GONE
                    // For an ad-only item with no ad id the row is shown anyway, without the ad
                    // icon and with a direct-claim label.
                    if (ObjectUtil.isEmpty(mModel.buyItem.adId)){
                        llAd.visibility = View.VISIBLE
                        ivAd.visibility = View.GONE
                        tvAd.text = "立即获取"
                    }
                }else if (saleType == StaticConfig.SALE_TYPE.SALE_GOLD.value){
                    llAd.visibility = View.GONE
                    llVip.visibility = View.GONE
                }
            }
            ivClose.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    dismiss()
                }
            })
            llEgg.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    buyRequest(StaticConfig.SALE_TYPE.SALE_GOLD.value)
                }
            })
            llAd.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // An empty itemId buys straight away with the ad sale type; otherwise a
                    // rewarded video for the item type's ad point plays first and the purchase
                    // runs in its completion block after clear().
                    if (ObjectUtil.isEmpty(mModel.buyItem.itemId)){
                        buyRequest(StaticConfig.SALE_TYPE.SALE_AD.value)
                    }else{
                        AdManagerHelper(activity).apply {
                            rewardVideoAd(CommonUtil.getAdPointWithItemType(mModel.buyItem.itemType)){
                                clear()
                                buyRequest(StaticConfig.SALE_TYPE.SALE_AD.value)
                            }
                        }
                    }
                }
            })
            llVip.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // VIP members buy with the VIP sale type; others go to openVip.
                    if (App.appViewModel.isVip()){
                        buyRequest(StaticConfig.SALE_TYPE.SALE_VIP.value)
                    }else{
                        openVip.onCallback()
                    }
                }
            })
        }
    }

    fun buyRequest(saleType: Int){
        // Sticker classifications go through buySticker and everything else through buyItem; both
        // pass the chosen sale type and in their success block refresh the user info before
        // dismissing.
        if (mModel.buyItem.itemType == StaticConfig.ITEM_CLASSIFY.CLASSIFY_STICKER.value){
            mModel.buySticker(mModel.buyItem.itemId, saleType){
                App.appViewModel.refreshUserInfo()
                dismiss()
            }
        }else{
            mModel.buyItem(mModel.buyItem.itemId, saleType){
                App.appViewModel.refreshUserInfo()
                dismiss()
            }
        }
    }

    override fun getImplLayoutId() : Int{
        return R.layout.popup_buy
    }
}
