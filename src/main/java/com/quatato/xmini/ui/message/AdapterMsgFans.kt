/*
 * Fills rows of adapter_msg_fans with MessageInfoDo items, in a list with load-more support and a
 * scale-in entry animation. Each row binds the item as msg, and only the sender avatar is loaded
 * as an image.
 */
package com.quatato.xmini.ui.message

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.MessageInfoDo
import com.quatato.xmini.databinding.AdapterMsgFansBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterMsgFans :
    BaseQuickAdapter<MessageInfoDo, BaseDataBindingHolder<AdapterMsgFansBinding>>(
        R.layout.adapter_msg_fans
    ),
    LoadMoreModule {

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMsgFansBinding>,
        item: MessageInfoDo
    ) {
        // If no binding comes back for the row view, the row is left unchanged.
        val binding: AdapterMsgFansBinding? = DataBindingUtil.bind(holder.itemView)

        binding?.let {
            it.msg = item
            // Images load after the bindings are applied, so a recycled row receives the new
            // avatar request.
            it.executePendingBindings()
            GlideUtil.show(item.fromUserAvatar, it.rvHead)
        }
    }
}
