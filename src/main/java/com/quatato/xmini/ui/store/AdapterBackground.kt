/*
 * Binds background store items into grid rows through data binding and loads each preview image
 * with GlideUtil.matrixShow, sized from one third of the screen width; LoadMoreModule lets the
 * owning list attach paged loading.
 */
package com.quatato.xmini.ui.store

import android.content.res.Resources

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.ItemInfoDo
import com.quatato.xmini.databinding.AdapterBackgroundBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterBackground : BaseQuickAdapter<ItemInfoDo, BaseDataBindingHolder<AdapterBackgroundBinding>>(
    R.layout.adapter_background
), LoadMoreModule {

    /**
     * Screen width in pixels from the system display metrics, divided by three and read once per
     * adapter; for example a 1080 px wide screen gives 360.
     */
    val with = Resources.getSystem().displayMetrics.widthPixels / 3

    override fun convert(holder: BaseDataBindingHolder<AdapterBackgroundBinding>, item: ItemInfoDo) {
        holder.dataBinding?.apply {
            itemInfo = item
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            executePendingBindings()
            GlideUtil.matrixShow(item.itemPreview, rvBackground, with)
        }
    }
}
