/*
 * Completes the cover upload. A failure shows a toast and stops the flow; otherwise the cover's
 * URL is recorded and the callback continues the save.
 */
package com.quatato.xmini.ui.edit

import com.quatato.xmini.data.param.HandbookParam
import com.quatato.xmini.helper.UploadOSSHelper
import com.quatato.xmini.listener.Callback

import java.util.ArrayList

/**
 * function :上传封面
 */
class UploadCoverListener constructor(
        private var coverLocalPath: String,
        private var aliList: ArrayList<String>,
        private var param: HandbookParam?, private var call: Callback
) : UploadOSSHelper.UploadListener {

    override fun onUploadComplete(
        upLoadSuccess: Map<String, Any>, upLoadFailure: List<String>,
        ossKeys: List<String>?
    ) {
        //上传失败，直接弹出提示
        if (upLoadFailure.isNotEmpty()) {
            // Returning here skips the callback, so the flow that waits on it does not continue.
            uploadFailed("封面上传失败，请稍后再试")
            return
        }
            // If the cover path is missing from the result, nothing is recorded but the callback
            // still runs. With a null param the URL is still added to the list.
            if (upLoadSuccess.containsKey(coverLocalPath)) {
                val url = upLoadSuccess.get(coverLocalPath) as String
                aliList.add(url)
                param?.textCoverUrl = url
            }
        //回调
        call.onCallback()
    }

}
