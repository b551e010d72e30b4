/*
 * Fills rows of adapter_msg_comment with MessageInfoDo items, in a list with load-more support and
 * a scale-in entry animation. Each row receives the item as its msg binding variable. GlideUtil
 * then loads the sender avatar into rvHead and the text cover into rvHb.
 */
package com.quatato.xmini.ui.message

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.MessageInfoDo
import com.quatato.xmini.databinding.AdapterMsgCommentBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterMsgComment :
    BaseQuickAdapter<MessageInfoDo, BaseDataBindingHolder<AdapterMsgCommentBinding>>(
        R.layout.adapter_msg_comment
    ),
    LoadMoreModule {

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMsgCommentBinding>,
        item: MessageInfoDo
    ) {
        // The binding is taken from the row view. If none comes back, the row is left as it was.
        val binding: AdapterMsgCommentBinding? = DataBindingUtil.bind(holder.itemView)

        binding?.let {
            it.msg = item
            // Applies msg right away, so a recycled row does not briefly show the previous item.
            it.executePendingBindings()
            GlideUtil.show(item.fromUserAvatar, it.rvHead)
            GlideUtil.show(item.textCoverUrl, it.rvHb)
        }
    }
}
