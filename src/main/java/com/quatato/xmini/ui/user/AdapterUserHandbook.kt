/*
 * Binds a user's UserHandbookDo items to a card, with a scale-in animation on each item, and loads
 * the text cover at a width worked out from the screen.
 */
package com.quatato.xmini.ui.user

import android.content.res.Resources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.libcom.utils.ScreenUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.UserHandbookDo
import com.quatato.xmini.databinding.AdapterHandBookUserItemBinding
import com.quatato.xmini.utils.GlideUtil

/**
 * 用户手绘本信息列表适配器
 */
class AdapterUserHandbook : BaseQuickAdapter<UserHandbookDo, BaseDataBindingHolder<AdapterHandBookUserItemBinding>>(R.layout.adapter_hand_book_user_item), LoadMoreModule {
    /**
     * Screen width in pixels less 54dp, halved; e.g. 1080px at density 3 gives 459. It is read
     * once from the system display metrics.
     */
    val with = (Resources.getSystem().displayMetrics.widthPixels - ScreenUtil.dp2px(Utils.getContext(), 54f)) / 2

    override fun convert(holder: BaseDataBindingHolder<AdapterHandBookUserItemBinding>, item: UserHandbookDo) {
        holder.dataBinding?.run {
            bookInfo = item
            executePendingBindings()
            GlideUtil.matrixShow(item.textCoverUrl, ivBook, with)
        }
    }

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }
}
