/*
 * Handles a loaded list of brush categories by requesting the brushes of the first category, then
 * passes the whole list to the paint panel.
 */
package com.quatato.xmini.ui.edit

import cn.hutool.core.util.ObjectUtil

import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.UserItemClassifyDo

/**
 * function : 加载笔刷分类列表
 */
class ClassifyBrushObserver constructor(
        private var viewModel: EditViewModel,
        private var activity: EditActivity
) : (List<UserItemClassifyDo>) -> Unit {

    override fun invoke(t: List<UserItemClassifyDo>) {
        if (ObjectUtil.isNotEmpty(t)) {
            // Only the first category's items are requested; an empty list still updates the
            // panel.
            viewModel.getUserItem(StaticConfig.ITEM_CLASSIFY.CLASSIFY_BRUSH.value, t.get(0).id)
        }
        activity.paintFrontView.setClassifyData(t)
    }
}
