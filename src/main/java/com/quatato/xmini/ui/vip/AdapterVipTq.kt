/*
 * Binds each TabTittleBean to a row: the binding variable is set and flushed, then the icon
 * drawable is looked up from item.iconRes and set directly on ivIcon.
 */
package com.quatato.xmini.ui.vip

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.TabTittleBean
import com.quatato.xmini.databinding.AdapterVipTqBinding

class AdapterVipTq : BaseQuickAdapter<TabTittleBean, BaseDataBindingHolder<AdapterVipTqBinding>>(R.layout.adapter_vip_tq) {

    override fun convert(holder: BaseDataBindingHolder<AdapterVipTqBinding>, item: TabTittleBean) {
        holder.dataBinding?.run {
            vipTq = item
            executePendingBindings()

            ivIcon.setImageDrawable(ContextCompat.getDrawable(context, item.iconRes))
        }
    }
}
