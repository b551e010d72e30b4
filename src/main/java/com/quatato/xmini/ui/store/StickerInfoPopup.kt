/*
 * Centered popup that describes one sticker set and lists its items in a four-column grid.
 * onCreate binds the set, registers observers on the model's stickerItems and buySuccess, then
 * asks the model for the set's items; the list observer fills the adapter and the buy observer
 * closes the popup. Tapping the get button only runs the caller's callback, and onDestroy removes
 * both observers.
 */
package com.quatato.xmini.ui.store

import com.quatato.xmini.BR
import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.lxj.xpopup.core.CenterPopupView
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.ItemInfoDo
import com.quatato.xmini.data.bean.StickerClassifyDo
import com.quatato.xmini.databinding.PopupStickerInfoBinding
import com.quatato.xmini.listener.Callback
import com.quatato.xmini.utils.OnMultiClickListener

class StickerInfoPopup(
    context : Context,
    sticker : StickerClassifyDo,
    model   : StoreModel,
    call    : Callback
) : CenterPopupView(context) {

    var mBinding : PopupStickerInfoBinding? = null

    val mSticker = sticker

    val mModel = model

    val buyCall = call

    val mAdapter by lazy{
        AdapterStickerInfoItem()
    }

    /**
     * Replaces the whole adapter list with each emitted value.
     */
    val stickerObserver = Observer<List<ItemInfoDo>> { mAdapter.setList(it) }

    /**
     * Any non-null value, true or false, dismisses the popup; only null is ignored.
     */
    val buyObserver = Observer<Boolean> { result ->
        result?.let {
            dismiss()
        }
    }

    override fun onCreate() {
        mBinding = DataBindingUtil.bind<PopupStickerInfoBinding>(rootView.findViewById(R.id.root))!!
        mBinding?.setVariable(BR.stickerInfo, mSticker)
        mBinding?.apply {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
            recyclerView.adapter       = mAdapter
            ivClose.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    dismiss()
                }
            })
            tvGet.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    //获取套装
                    buyCall.onCallback()
                }
            })
        }
        // Observers are attached first, then the load for this set's id is started.
        setObserver()
        mModel.getStickerItems(mSticker.id)
    }

    private fun setObserver(){
        // The popup itself is the lifecycle owner, so delivery follows its lifecycle.
        mModel.stickerItems.observe(this, stickerObserver)
        mModel.buySuccess.observe(this, buyObserver)
    }

    /**
     * Removing by reference detaches the observers from the model, which is passed in and not
     * owned by this popup.
     */
    override fun onDestroy() {
        super.onDestroy()
        mModel.stickerItems.removeObserver(stickerObserver)
        mModel.buySuccess.removeObserver(buyObserver)
    }

    override fun getImplLayoutId() : Int{
        return R.layout.popup_sticker_info
    }


}
