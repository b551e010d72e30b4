/*
 * Binds sticker-set categories to rows, setting the category on the binding and loading its cover
 * image; LoadMoreModule lets the list add pages of categories.
 */
package com.quatato.xmini.ui.store

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.StickerClassifyDo
import com.quatato.xmini.databinding.AdapterStickerBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterSticker : BaseQuickAdapter<StickerClassifyDo, BaseDataBindingHolder<AdapterStickerBinding>>(
    R.layout.adapter_sticker
), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<AdapterStickerBinding>, item: StickerClassifyDo) {
        holder.dataBinding?.apply {
            sticker = item
            // Flushing first keeps the bound fields in step with the cover image when rows are
            // recycled.
            executePendingBindings()
            GlideUtil.show(item.coverUrl, rvCover)
        }
    }
}
