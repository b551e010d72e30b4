/*
 * Binds one day of the sign-in week and writes its reward line. The icon appears only when the day
 * has an item.
 */
package com.quatato.xmini.ui.sign

import android.view.View
import cn.hutool.core.util.ObjectUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.SignDto
import com.quatato.xmini.databinding.AdapterSignItemBinding
import com.quatato.xmini.utils.GlideUtil

/**
 * One day of the sign-in week: its state (signed, today, make-up) comes from the binding, its
 * reward (the gold, and the first item when the day gives one) is filled here.
 */
class AdapterSignItem :
    BaseQuickAdapter<SignDto, BaseDataBindingHolder<AdapterSignItemBinding>>(R.layout.adapter_sign_item) {

    override fun convert(holder: BaseDataBindingHolder<AdapterSignItemBinding>, item: SignDto) {
        holder.dataBinding?.let {
            it.signDay = item
            it.executePendingBindings()
            // A null or empty item list both give null, so the row shows gold only.
            val reward = item.itemVoList?.firstOrNull()
            if (ObjectUtil.isNull(reward)) {
                // Visibility is set on both branches because rows are recycled. For example,
                // rewardGold 10 with no item gives "金币+10", and with an item it gives "金币+10 "
                // followed by the item's name.
                it.ivItem.visibility = View.GONE
                it.tvItem.text = "金币+${item.rewardGold}"
            } else {
                it.ivItem.visibility = View.VISIBLE
                GlideUtil.show(reward!!.itemPreview, it.ivItem)
                it.tvItem.text = "金币+${item.rewardGold} ${reward.itemName}"
            }
        }
    }
}
