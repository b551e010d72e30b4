/*
 * Turns a brush bitmap loaded by Glide into the board's current paint. The bitmap becomes the
 * paint color, the shape becomes a line, and the item's URL is kept as the paint's path.
 */
package com.quatato.xmini.ui.edit

import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quatato.drawingboard.BoardColor
import com.quatato.drawingboard.BoardShape
import com.quatato.xmini.data.bean.ItemInfoDo

/**
 * function : 笔刷target
 */
class PaintBitmapTarget constructor(
    private var activity: EditActivity, private var data: ItemInfoDo
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // If mBoard or paintAttrs is null, the safe calls skip each of the three steps.
        activity.mBoard?.paintAttrs?.color(BoardColor(resource))
        activity.mBoard?.paintAttrs?.shape(BoardShape.LINE)
        activity.mBoard?.paintAttrs?.pathUrl=data.itemUrl
    }
}
