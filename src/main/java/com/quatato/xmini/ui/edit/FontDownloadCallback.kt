/*
 * Finishes a font download for a board text. On success it releases the helper, applies the
 * downloaded file as the text's typeface and records the font's URL; on failure it releases the
 * helper and shows the error.
 */
package com.quatato.xmini.ui.edit

import com.quatato.drawingboard.item.BoardText
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.data.bean.ItemInfoDo

class FontDownloadCallback constructor(
    private var downloadHelper: DownloadHelper,
    private var boardText: BoardText,
    private var path: String, private var data: ItemInfoDo
) : DownloadHelper.DownloadCallBack {
    override fun onFinish() {
        downloadHelper.destroy()
        boardText.setTypeface(path)
        boardText.itemData.fontUrl = data.itemUrl
    }

    override fun onFile(msgError: String?) {
        downloadHelper.destroy()
        // A null error message is replaced by a fixed text.
        ToastUtil.showShort(if (msgError == null) "xxxx" else msgError)
    }
}
