/*
 * Binds draft HandbookDo items to a card and loads each text cover at a width worked out from the
 * screen, with a scale-in animation on each item.
 */
package com.quatato.xmini.ui.user

import android.content.res.Resources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.libcom.utils.ScreenUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.HandbookDo
import com.quatato.xmini.databinding.AdapterHandBookDraftItemBinding
import com.quatato.xmini.utils.GlideUtil

/**
 * 草稿手绘本列表适配器
 */
class AdapterDraftHandbook : BaseQuickAdapter<HandbookDo, BaseDataBindingHolder<AdapterHandBookDraftItemBinding>>(R.layout.adapter_hand_book_draft_item), LoadMoreModule {
    /**
     * Card width: screen width in pixels, less 52dp, halved for two columns; e.g. 1080px at
     * density 3 gives (1080 - 156) / 2 = 462. It is computed once per adapter.
     */
    val with = (Resources.getSystem().displayMetrics.widthPixels - ScreenUtil.dp2px(Utils.getContext(), 52f)) / 2

    override fun convert(holder: BaseDataBindingHolder<AdapterHandBookDraftItemBinding>, item: HandbookDo) {
        holder.dataBinding?.run {
            bookInfo = item
            executePendingBindings()
            // A null cover URL is passed on as an empty string, so matrixShow is still called for
            // every item.
            GlideUtil.matrixShow(item.textCoverUrl ?: "", ivBook, with)
        }
    }

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }
}
