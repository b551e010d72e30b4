/*
 * Binds each list item to its data-binding layout and loads its preview image with GlideUtil,
 * while new rows animate in by scaling.
 */
package com.quatato.xmini.ui.template

import android.content.res.Resources

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quatato.xmini.data.bean.ItemInfoDo
import com.quatato.xmini.databinding.AdapterTemplateItemBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterTemplate : BaseDelegateMultiAdapter<ItemInfoDo, BaseViewHolder>(), LoadMoreModule {
    /**
     * Half the device screen width in pixels, so 1080 gives 540, passed to GlideUtil.matrixShow
     * with each preview.
     */
    var width = Resources.getSystem().displayMetrics.widthPixels / 2

    init {
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    override fun convert(holder: BaseViewHolder, item: ItemInfoDo) {
        // Items with a negative id are skipped, leaving the recycled row unbound.
        val realItem = item.takeIf { it.id >= 0 } ?: return

        val binding = DataBindingUtil.bind<AdapterTemplateItemBinding>(holder.itemView)
        binding?.run {
            this.itemInfo = item
            executePendingBindings()

            GlideUtil.matrixShow(realItem.itemPreview, binding.ivBook, width)
        }
    }
}
