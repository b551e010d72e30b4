/*
 * Binds each RankItemDo to the row layout and loads its avatar into `rvHead` with GlideUtil.
 */
package com.quatato.xmini.ui.rank

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.RankItemDo
import com.quatato.xmini.databinding.AdapterRankItemBinding
import com.quatato.xmini.utils.GlideUtil

/**
 * Ranking rows from the fourth place on; LoadMoreModule lets the list fetch further pages.
 */
class AdapterRankItem :
    BaseQuickAdapter<RankItemDo, BaseDataBindingHolder<AdapterRankItemBinding>>(R.layout.adapter_rank_item),
    LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<AdapterRankItemBinding>, item: RankItemDo) {
        holder.dataBinding?.let {
            it.rank = item
            // Applies the new item to the views at once, so a recycled row never shows the
            // previous item before its next frame.
            it.executePendingBindings()
            GlideUtil.show(item.avatar, it.rvHead)
        }
    }
}
