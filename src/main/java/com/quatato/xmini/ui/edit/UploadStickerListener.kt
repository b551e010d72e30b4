/*
 * Completes the sticker upload. Any failure shows a toast and stops. Otherwise each sticker whose
 * local path was uploaded gets its remote URL, which is also collected into the list, and then the
 * callback runs.
 */
package com.quatato.xmini.ui.edit

import com.quatato.drawingboard.entity.SerializeData
import com.quatato.xmini.helper.UploadOSSHelper
import com.quatato.xmini.listener.Callback

import java.util.ArrayList

/**
 * function :上传贴纸
 */
class UploadStickerListener constructor(
        private var uploads: MutableList<SerializeData>,
        private var aliList: ArrayList<String>, private var call: Callback
) : UploadOSSHelper.UploadListener {


    override fun onUploadComplete(
        upLoadSuccess: Map<String, Any>,
        upLoadFailure: List<String>, ossKeys: List<String>?
    ) {
        //上传失败，直接弹出提示
        if (upLoadFailure.isNotEmpty()) {
            // One failed file is enough to stop here, even if other stickers succeeded, and the
            // callback is not called.
            uploadFailed("文件上传失败，请稍后再试")
            return
        }
        //上传成功
       uploads.forEach {
           // A sticker whose local path has no entry in the result keeps its imageUrl unchanged.
           if (upLoadSuccess.containsKey(it.resLocalPath)) {
               val url = upLoadSuccess.get(it.resLocalPath) as String
               it.imageUrl = url
               aliList.add(url)
           }
       }
        //回调
        call.onCallback()
    }

}
