/*
 * Passes a sticker bitmap loaded by Glide to the edit screen, which creates the sticker from it
 * using an empty path and the sticker's item data.
 */
package com.quatato.xmini.ui.edit

import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quatato.xmini.data.bean.ItemInfoDo

/**
 * function :贴纸target
 */
class StickerBitmapTarget constructor(
    private var activity: EditActivity, private var data: ItemInfoDo
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.createBitmap(resource, "", data)
    }
}
