/*
 * Binds brush store items to rows: it sets the item on the binding, flushes it, then loads the
 * preview image into the brush view, and LoadMoreModule allows paged loading.
 */
package com.quatato.xmini.ui.store

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.ItemInfoDo
import com.quatato.xmini.databinding.AdapterBrushBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterBrush : BaseQuickAdapter<ItemInfoDo, BaseDataBindingHolder<AdapterBrushBinding>>(
    R.layout.adapter_brush
), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<AdapterBrushBinding>, item: ItemInfoDo) {
        holder.dataBinding?.apply {
            itemInfo = item
            // The binding is flushed before the image load so the bound fields and the picture
            // change together when a row is reused.
            executePendingBindings()
            GlideUtil.show(item.itemPreview, ivBrush)
        }
    }
}
