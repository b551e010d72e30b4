/*
 * Fills rows of adapter_msg_system with MessageInfoDo items, in a list with load-more support and
 * a scale-in animation. Each row binds the item as msg and loads a single image.
 */
package com.quatato.xmini.ui.message

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.MessageInfoDo
import com.quatato.xmini.databinding.AdapterMsgSystemBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterMsgSystem :
    BaseQuickAdapter<MessageInfoDo, BaseDataBindingHolder<AdapterMsgSystemBinding>>(
        R.layout.adapter_msg_system
    ),
    LoadMoreModule {

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMsgSystemBinding>,
        item: MessageInfoDo
    ) {
        // If no binding is returned for the row view, the row is skipped.
        val binding: AdapterMsgSystemBinding? = DataBindingUtil.bind(holder.itemView)

        binding?.let {
            it.msg = item
            it.executePendingBindings()

            // Unlike the other message rows, this row shows the item's textCoverUrl in rvHead
            // rather than the sender avatar.
            GlideUtil.show(item.textCoverUrl, it.rvHead)
        }
    }
}
