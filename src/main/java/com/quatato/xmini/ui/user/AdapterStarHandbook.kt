/*
 * Binds starred handbooks, loading each item's avatar and its text cover at a width worked out
 * from the screen, with a scale-in animation on each item.
 */
package com.quatato.xmini.ui.user

import android.content.res.Resources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.libcom.utils.ScreenUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.StarHandbookBean
import com.quatato.xmini.databinding.AdapterHandBookStarItemBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterStarHandbook : BaseQuickAdapter<StarHandbookBean, BaseDataBindingHolder<AdapterHandBookStarItemBinding>>(R.layout.adapter_hand_book_star_item), LoadMoreModule {
    /**
     * Screen width in pixels less 54dp, halved; e.g. 1080px at density 3 gives (1080 - 162) / 2 =
     * 459. It is computed once when the adapter is built.
     */
    val with = (Resources.getSystem().displayMetrics.widthPixels - ScreenUtil.dp2px(Utils.getContext(), 54f)) / 2

    override fun convert(holder: BaseDataBindingHolder<AdapterHandBookStarItemBinding>, item: StarHandbookBean) {
        holder.dataBinding?.run {
            bookInfo = item
            executePendingBindings()
            // The bound values are set first by executePendingBindings; after that the images
            // load.
            GlideUtil.show(item.avatar, ivHead)
            GlideUtil.matrixShow(item.textCoverUrl, ivBook, with)
        }
    }

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }
}
