/*
 * Receives a background bitmap loaded by Glide for one item, chooses how it should be drawn from
 * the item's flags, and sets it as the board's base background. It then opens the currency top
 * panel, starting from the alpha stored for the background.
 */
package com.quatato.xmini.ui.edit

import android.graphics.Bitmap

import cn.hutool.core.util.ObjectUtil

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.ItemInfoDo
import com.quatato.xmini.databinding.ActivityEditBinding
import com.quatato.xmini.ui.edit.extrainfo.BgScaleExtraInfo

/**
 * 背景target
 */
class BackgroundBitmapTarget constructor(
    private var item: ItemInfoDo, private var activity: EditActivity
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Normal scaling is the default. When canScale is ENABLE, the item is drawn as nine-patch
        // even if its extra info asks for tiling.
        var scaleType = StaticConfig.SCALE_TYPE.SCALE_NORMAL.ordinal
        if (item.canScale == StaticConfig.FUNC_STATUS.ENABLE.ordinal) {
            scaleType = StaticConfig.SCALE_TYPE.SCALE_DOT9.ordinal
        } else if (ObjectUtil.isNotEmpty(item.extraInfo) && BgScaleExtraInfo(item.extraInfo).drawType == 1) {
            // Tiling is chosen only when canScale is not ENABLE and the non-empty extraInfo parses
            // to drawType 1. The emptiness check runs first, so an empty extraInfo is never
            // parsed.
            scaleType = StaticConfig.SCALE_TYPE.SCALE_TILE.ordinal
        }
        activity.mBoard?.setBaseBackground(resource, scaleType, item.itemUrl, "", "", 4)
        activity.currencyTopView.setShowType(5)
        // The alpha is read from the edit view's background cache after setBaseBackground has run.
        activity.currencyTopView.setAlphaProgress((activity.mBinding as ActivityEditBinding).flEdit.backgroundCache.attrs.alpha())
        activity.currencyTopView.showView()
    }

}
