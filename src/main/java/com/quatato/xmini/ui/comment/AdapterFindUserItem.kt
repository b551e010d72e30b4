/*
 * Binds each user search result into a row: it sets the user binding variable, applies it at once,
 * and loads the avatar through GlideUtil. LoadMoreModule lets the hosting list request further
 * pages as the user scrolls.
 */
package com.quatato.xmini.ui.comment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.FindResultDo
import com.quatato.xmini.databinding.AdapterFindUserItemBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterFindUserItem :
    BaseQuickAdapter<FindResultDo, BaseDataBindingHolder<AdapterFindUserItemBinding>>(
        R.layout.adapter_find_user_item
    ),
    LoadMoreModule {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterFindUserItemBinding>,
        item: FindResultDo
    ) {
        holder.dataBinding?.apply {
            user = item
            // Applies the user binding now rather than on the next pass, so the row shows the
            // current result.
            executePendingBindings()
            //头像
            GlideUtil.show(item.avatar, ivHead)
        }
    }
}
