/*
 * Binds each FolderModelDo into a list cell with a cover image and a selection mark. Items with id
 * -99 get no cover. Other items load their cover from a local file when localPath is set, and from
 * folderCoverUrl otherwise. The selected icon is chosen by comparing each item's position with
 * selectIndex.
 */
package com.quatato.xmini.ui.book

import android.view.View
import cn.hutool.core.util.ObjectUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.FolderModelDo
import com.quatato.xmini.databinding.AdapterMinBookItemBinding
import com.quatato.xmini.utils.GlideUtil
import java.io.File

class AdapterMinBook :
    BaseQuickAdapter<FolderModelDo, BaseDataBindingHolder<AdapterMinBookItemBinding>>(R.layout.adapter_min_book_item) {

    /**
     * Defaults to 2, which marks the third item as selected.
     */
    var selectIndex = 2

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }


    override fun convert(
        holder: BaseDataBindingHolder<AdapterMinBookItemBinding>,
        item: FolderModelDo
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.bookInfo = item
            // Applies the bound values now rather than waiting for the next frame.
            binding.executePendingBindings()
            // An id of -99 marks an entry that shows no cover.
            if (item.id != -99) {
                binding.rvCover.visibility = View.VISIBLE
                // A local file takes priority over the remote cover URL.
                if (ObjectUtil.isNotEmpty(item.localPath)) {
                    val div = File(item.localPath)
                    Glide.with(context)
                        .load(div)
                        .into(binding.rvCover)
                } else {
                    GlideUtil.show(item.folderCoverUrl, binding.rvCover)
                }
            } else {
                binding.rvCover.visibility = View.GONE
            }
            binding.ivSelect.setImageResource(
                if (selectIndex == getItemPosition(item)) {
                    R.drawable.mini_login_select
                } else R.drawable.mini_login_unselect
            )
        }
    }

}
