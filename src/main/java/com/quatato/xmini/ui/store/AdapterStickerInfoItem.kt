/*
 * Shows the items of a sticker set as pictures only: each row loads the item's preview image and
 * sets no binding variable, and no load-more support is attached.
 */
package com.quatato.xmini.ui.store

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.ItemInfoDo
import com.quatato.xmini.databinding.AdapterStickerInfoItemBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterStickerInfoItem : BaseQuickAdapter<ItemInfoDo, BaseDataBindingHolder<AdapterStickerInfoItemBinding>>(
    R.layout.adapter_sticker_info_item
) {

    override fun convert(holder: BaseDataBindingHolder<AdapterStickerInfoItemBinding>, item: ItemInfoDo) {
        holder.dataBinding?.apply {
            GlideUtil.show(item.itemPreview, ivItem)
        }
    }
}
