/*
 * Renders store category tabs, giving the one whose position equals selectIndex the theme
 * background and white text and the others the plain style. Each tab shows its icon only when one
 * is present.
 */
package com.quatato.xmini.ui.store

import android.view.View

import androidx.core.content.ContextCompat

import cn.hutool.core.util.ObjectUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.ItemClassifyDo
import com.quatato.xmini.databinding.AdapterStoreTabBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterStoreTab : BaseQuickAdapter<ItemClassifyDo, BaseDataBindingHolder<AdapterStoreTabBinding>>(
    R.layout.adapter_store_tab
) {

    /**
     * Position of the highlighted tab, starting at the first; changing it does not redraw rows by
     * itself, so the rows must be rebound for the new highlight to show.
     */
    var selectIndex = 0

    override fun convert(holder: BaseDataBindingHolder<AdapterStoreTabBinding>, item: ItemClassifyDo) {
        holder.dataBinding?.apply {
            tab = item
            executePendingBindings()
            // getItemPosition looks the item up in the adapter's data; with selectIndex 2 only the
            // third tab gets the theme style.
            if (selectIndex == getItemPosition(item)) {
                clTab.setBackgroundResource(R.drawable.shape_button_theme_bg)
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                clTab.setBackgroundResource(R.drawable.shape_button_f6f_bg)
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_323))
            }
            // A null or empty icon hides the image with GONE so it takes no space in the tab.
            if (ObjectUtil.isNotEmpty(item.icon)) {
                ivTitle.visibility = View.VISIBLE
                GlideUtil.show(item.icon, ivTitle)
            } else {
                ivTitle.visibility = View.GONE
            }
        }
    }
}
