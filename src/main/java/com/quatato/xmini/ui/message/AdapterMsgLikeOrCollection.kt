/*
 * Fills rows of adapter_msg_like_or_collection with MessageInfoDo items, in a list with load-more
 * support and a scale-in animation. Each row binds the item as msg, then GlideUtil loads two
 * images: the sender avatar into rvHead and the text cover into rvHb.
 */
package com.quatato.xmini.ui.message

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.MessageInfoDo
import com.quatato.xmini.databinding.AdapterMsgLikeOrCollectionBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterMsgLikeOrCollection :
    BaseQuickAdapter<MessageInfoDo, BaseDataBindingHolder<AdapterMsgLikeOrCollectionBinding>>(
        R.layout.adapter_msg_like_or_collection
    ),
    LoadMoreModule {

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMsgLikeOrCollectionBinding>,
        item: MessageInfoDo
    ) {
        // When the row view yields no binding, nothing is updated.
        val binding: AdapterMsgLikeOrCollectionBinding? = DataBindingUtil.bind(holder.itemView)

        binding?.let {
            it.msg = item
            // Runs the binding now, before the images are requested, so the text of the reused row
            // matches the new item.
            it.executePendingBindings()
            GlideUtil.show(item.fromUserAvatar, it.rvHead)
            GlideUtil.show(item.textCoverUrl, it.rvHb)
        }
    }
}
