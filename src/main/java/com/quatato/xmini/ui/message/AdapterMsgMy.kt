/*
 * Fills rows of adapter_msg_my with UserHandbookDo items, in a list with load-more support and a
 * scale-in animation. Each row binds the item as msg together with the adapter-wide type as
 * showType, then loads the text cover into rvHb.
 */
package com.quatato.xmini.ui.message

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.UserHandbookDo
import com.quatato.xmini.databinding.AdapterMsgMyBinding
import com.quatato.xmini.utils.GlideUtil

class AdapterMsgMy :
    BaseQuickAdapter<UserHandbookDo, BaseDataBindingHolder<AdapterMsgMyBinding>>(R.layout.adapter_msg_my),
    LoadMoreModule {
    /**
     * Passed to every row as showType. Set it before rows are bound, because rows already on
     * screen keep their old value until they are rebound.
     */
    var type: Int = 1

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterMsgMyBinding>, item: UserHandbookDo) {
        val binding: AdapterMsgMyBinding? = DataBindingUtil.bind(holder.itemView)

        binding?.let {
            it.msg = item
            it.showType = type
            // Applies both variables at once, so the layout sees msg and showType together.
            it.executePendingBindings()
            GlideUtil.show(item.textCoverUrl, it.rvHb)
        }
    }
}
