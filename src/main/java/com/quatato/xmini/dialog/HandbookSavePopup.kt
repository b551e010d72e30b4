package com.quatato.xmini.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.HandbookDo
import com.quatato.xmini.data.bean.HandbookFolderDo
import com.quatato.xmini.data.param.HandbookParam
import com.quatato.xmini.ui.edit.adapter.HandbookFolderAdapter
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * The finish sheet of the editor (popup_handbook_save): the title, the folder the handbook goes
 * into (the user's folders and a "new folder" tile, id -99, that asks for one), publishing to the
 * square and, when hasOrigin, marking the page as original work. Saving hands a HandbookParam
 * (draft 1, the handbook's id, cover and content as they are) to SaveCallback.onSaveClick; the
 * caller closes the sheet once the save is done.
 */
class HandbookSavePopup(
    context: Context,
    private val handbook: HandbookDo?,
    private val hasOrigin: Boolean
) : BottomPopupView(context) {

    interface SaveCallback {
        fun onAddFolder()
        fun onShowGuide()
        fun onSaveClick(param: HandbookParam)
        fun onClose()
    }

    private var folders: MutableList<HandbookFolderDo> = ArrayList()
    private var selected: HandbookFolderDo? = null
    private var callback: SaveCallback? = null
    private val folderAdapter = HandbookFolderAdapter()

    /**
     * The user's folders; the handbook's own folder (or else the first) is chosen. May be called
     * again while the sheet shows, e.g. after a folder was added.
     */
    fun setFolders(list: List<HandbookFolderDo>): HandbookSavePopup {
        folders = ArrayList(list)
        val index = folders.indexOfFirst { it.id == (selected?.id ?: handbook?.folderId) }
        selected = folders.getOrNull(if (index < 0) 0 else index)
        folders.add(HandbookFolderDo(-99))
        folderAdapter.setData(folders)
        folderAdapter.setSelectIndex(folders.indexOf(selected))
        return this
    }

    fun setSaveCallback(callback: SaveCallback) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_handbook_save
    }

    override fun onCreate() {
        val etTitle = findViewById<EditText>(R.id.et_title)
        val switchSquare = findViewById<Switch>(R.id.switch_square)
        val switchCopy = findViewById<Switch>(R.id.switch_copy)
        etTitle.setText(if (handbook?.title == "draft") "" else handbook?.title ?: "")
        switchCopy.isChecked = handbook?.original == 0
        findViewById<View>(R.id.ll_select_tips).visibility = if (hasOrigin) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tv_tips).setOnClickListener { callback?.onShowGuide() }

        val rvFolders = findViewById<RecyclerView>(R.id.rv_folders)
        rvFolders.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvFolders.adapter = folderAdapter
        folderAdapter.setCallback { item ->
            if (item.id == -99) {
                callback?.onAddFolder()
            } else {
                selected = item
            }
        }
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
            callback?.onClose()
        }
        findViewById<View>(R.id.tv_save).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                val folder = selected
                if (folder == null) {
                    ToastUtil.showShort("请先选择手账本")
                    return
                }
                val param = HandbookParam()
                param.id = handbook?.id ?: 0
                param.draft = 1
                param.folderId = folder.id
                param.title = etTitle.text.toString().trim()
                param.isSquare = if (switchSquare.isChecked) 1 else 0
                param.original = if (hasOrigin) (if (switchCopy.isChecked) 0 else 1) else handbook?.original ?: 0
                param.contentUrl = handbook?.contentUrl ?: ""
                param.textCoverUrl = handbook?.textCoverUrl ?: ""
                param.fromUser = handbook?.fromUser ?: ""
                callback?.onSaveClick(param)
            }
        })
    }
}
