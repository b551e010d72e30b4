/*
 * Handles one page of sticker categories. It requests the first category's stickers only on page
 * 1, passes the page to the sticker panel and then advances the page counter.
 */
package com.quatato.xmini.ui.edit

import cn.hutool.core.util.ObjectUtil

import com.quatato.xmini.data.bean.StickerClassifyDo

/**
 * function : 加载贴纸分类
 */
class StickerClassifyObserver constructor(
        private var viewModel: EditViewModel,
        private var activity: EditActivity
) : (List<StickerClassifyDo>) -> Unit {

    override fun invoke(t: List<StickerClassifyDo>) {
        if (viewModel.stickerPage == 1 && ObjectUtil.isNotEmpty(t)) {
            viewModel.getStickerInfo(t.get(0).id)
        }
        // The first-page flag is computed before the counter moves; for example, page 1 passes
        // true and leaves the counter at 2.
        activity.stickerFrontView.setClassifyData(t, viewModel.stickerPage == 1, false)
        viewModel.stickerPage = viewModel.stickerPage + 1
    }
}
