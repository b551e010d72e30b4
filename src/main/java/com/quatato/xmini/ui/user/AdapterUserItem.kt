/*
 * Binds FindResultDo entries to a user row and loads each avatar into rvHead, with a scale-in
 * animation on each item and load-more support.
 */
package com.quatato.xmini.ui.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.FindResultDo
import com.quatato.xmini.databinding.AdapterUserItemBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterUserItem : BaseQuickAdapter<FindResultDo, BaseDataBindingHolder<AdapterUserItemBinding>>(R.layout.adapter_user_item), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<AdapterUserItemBinding>, item: FindResultDo) {
        holder.dataBinding?.run {
            user = item
            // Applies the bound user at once rather than on the next frame, so a reused row
            // doesn't show the previous user.
            executePendingBindings()
            GlideUtil.show(item.avatar, rvHead)
        }
    }

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }
}
