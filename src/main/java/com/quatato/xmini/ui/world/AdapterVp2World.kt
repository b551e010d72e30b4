/*
 * Binds StarHandbookBean items into world list rows, showing like and collect icons, their counts,
 * an avatar and a cover image. A full bind sets the data-binding variable and then every view. A
 * partial bind happens when a payload arrives and redraws only the like views or only the collect
 * views, chosen by the REFRESH_LIKE or REFRESH_FAV constant. Attach and detach of each row are
 * logged with its layout position.
 */
package com.quatato.xmini.ui.world

import android.content.res.Resources
import android.util.Log

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.StarHandbookBean
import com.quatato.xmini.databinding.AdapterWorldItemBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterVp2World :
    BaseQuickAdapter<StarHandbookBean, BaseViewHolder>(R.layout.adapter_world_item, null), LoadMoreModule {
    /**
     * Screen width in pixels, taken from the system display metrics and passed to
     * GlideUtil.matrixShow for the cover image.
     */
    val with = Resources.getSystem().displayMetrics.widthPixels

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(holder: BaseViewHolder, item: StarHandbookBean, payloads: List<Any>) {
        // Only the first payload is checked. For example, a change sent with payload 2 updates
        // just ivCollect and tvCollectNum, and any value other than 1 or 2 updates nothing.
        if (payloads.isNotEmpty()) {
            val binding = DataBindingUtil.bind<AdapterWorldItemBinding>(holder.itemView)
            if (binding != null) {
                // 当且仅当刷新特定的布局
                if (payloads[0] == REFRESH_LIKE) {
                    // 刷新点赞布局
                    binding.ivLike.setImageResource(if (item.selfLike == 1) R.drawable.mini_world_like else R.drawable.mini_world_liked)
                    binding.tvLikeNum.text = item.likeNum.toString()
                } else if (payloads[0] == REFRESH_FAV) {
                    // 刷新收藏布局
                    binding.ivCollect.setImageResource(if (item.selfFav == 1) R.drawable.mini_world_collect else R.drawable.mini_world_collected)
                    binding.tvCollectNum.text = item.favNum.toString()
                }
            }
        } else {
            convert(holder, item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: StarHandbookBean) {
        val binding = DataBindingUtil.bind<AdapterWorldItemBinding>(holder.itemView)
        if (binding != null) {
            binding.square = item
            // Pending bindings are flushed now, so the square bindings are applied before the
            // views below are set by hand.
            binding.executePendingBindings()
            with(binding) {
                ivLike.setImageResource(if (item.selfLike == 1) R.drawable.mini_world_like else R.drawable.mini_world_liked)
                ivCollect.setImageResource(if (item.selfFav == 1) R.drawable.mini_world_collect else R.drawable.mini_world_collected)
                tvLikeNum.text = item.likeNum.toString()
                tvCollectNum.text = item.favNum.toString()
                GlideUtil.show(item.avatar, ivHead)
                GlideUtil.matrixShow(item.textCoverUrl, ivCover, with)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        Log.e("xxx", "this is ${holder.layoutPosition} attached page")
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Log.e("xxx", "this is ${holder.layoutPosition} detached page")
    }

    companion object {
        /**
         * Payload keys for partial refreshes, compared against the first payload in convert.
         */
        const val REFRESH_LIKE = 1
        const val REFRESH_FAV = 2
    }
}
