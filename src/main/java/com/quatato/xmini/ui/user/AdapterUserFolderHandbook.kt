/*
 * Binds a folder's HandbookDo items to a card and loads each text cover at a width worked out from
 * the screen, with a scale-in animation on each item.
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
import com.quatato.xmini.databinding.AdapterUserFolderHandbookBinding
import com.quatato.xmini.utils.GlideUtil

/**
 * 用户手绘本信息列表适配器
 */
class AdapterUserFolderHandbook : BaseQuickAdapter<HandbookDo, BaseDataBindingHolder<AdapterUserFolderHandbookBinding>>(R.layout.adapter_user_folder_handbook), LoadMoreModule {
    /**
     * Screen width in pixels less 62dp, halved for two columns; e.g. 1080px at density 3 gives
     * (1080 - 186) / 2 = 447.
     */
    val with = (Resources.getSystem().displayMetrics.widthPixels - ScreenUtil.dp2px(Utils.getContext(), 62f)) / 2

    override fun convert(holder: BaseDataBindingHolder<AdapterUserFolderHandbookBinding>, item: HandbookDo) {
        holder.dataBinding?.run {
            bookInfo = item
            executePendingBindings()
            // The image load is skipped when the item has no cover URL.
            item.textCoverUrl?.let {
                GlideUtil.matrixShow(it, ivBook, with)
            }
        }
    }

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }
}
