/*
 * Binds each HandbookFolderDo to a book item layout, with a scale-in animation on each item. The
 * cover image loads from folderCoverUrl for every item except the one with id -99.
 */
package com.quatato.xmini.ui.user

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.HandbookFolderDo
import com.quatato.xmini.databinding.AdapterBookItemBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterBook : BaseQuickAdapter<HandbookFolderDo, BaseDataBindingHolder<AdapterBookItemBinding>>(R.layout.adapter_book_item) {
    override fun convert(holder: BaseDataBindingHolder<AdapterBookItemBinding>, item: HandbookFolderDo) {
        holder.dataBinding?.run {
            bookInfo = item
            executePendingBindings()
            // The entry with id -99 shows no cover.
            if (item.id == -99) {
                rvCover.visibility = View.GONE
            }else{
                // Visibility is set back explicitly because holders are reused, and a holder that
                // last showed the -99 entry would keep its cover hidden.
                rvCover.visibility = View.VISIBLE
                GlideUtil.show(item.folderCoverUrl, rvCover)
            }
        }
    }

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }
}
