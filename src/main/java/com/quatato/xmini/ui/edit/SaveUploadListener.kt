/*
 * Completes the upload of a handbook's content file. Any failure shows a toast and stops.
 * Otherwise the file's URL is added to the uploaded list and written into the handbook parameters,
 * and the save is sent to the view model on the main thread.
 */
package com.quatato.xmini.ui.edit

import android.os.Handler
import android.os.Looper

import com.quatato.libcom.ext.hideLoading
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.data.param.HandbookParam
import com.quatato.xmini.helper.UploadOSSHelper

import java.io.File
import java.util.ArrayList

class SaveUploadListener constructor(
        private var file: File, private var aliList: ArrayList<String>,
        private var param: HandbookParam,private var activity:EditActivity
) : UploadOSSHelper.UploadListener {

    override fun onUploadComplete(upLoadSuccess: Map<String, Any>, upLoadFailure: List<String>, ossKeys: List<String>?) {
        //上传失败，直接弹出提示
        if (upLoadFailure.isNotEmpty()) {
            // Returning here means the view model is never called, so nothing is saved.
            uploadFailed("文件上传失败，请稍后再试")
            return
        }
        //上传成功
        val url = upLoadSuccess.get(file.path) as String
        // The URL is looked up in the result map using the file's local path as the key.
        aliList.add(url)
        //填充字段
        param.contentUrl = url
        param.ossPaths = aliList
        //主线程
        val handler = Handler(Looper.getMainLooper())
        // The view model call is posted to the main looper. A positive id edits an existing
        // handbook; zero or below adds a new one.
        handler.post {
            //提交
            if (param.id > 0) {
                //编辑
                activity.mViewModel.editText(param)
            } else {
                //新建
                activity.mViewModel.addText(param)
            }
        }
    }
}

/** An upload's failure, told on the main thread, where the "保存中..." loading is also taken away. */
internal fun uploadFailed(message: String) {
    Handler(Looper.getMainLooper()).post {
        Utils.getTopActivity()?.hideLoading()
        ToastUtil.showShort(message)
    }
}
