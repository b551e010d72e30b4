/*
 * View model for book and folder screens: it loads folder models and handbook text into its own
 * LiveData, and sends folder create, edit and delete requests whose success handlers rewrite the
 * shared bookList in App.appViewModel before firing the caller's Callback. Every request runs
 * inside launch and handleRequest, so local state changes only in the success lambda after the
 * response arrives. The recommend, rollback and block calls send a request and keep no result.
 */
package com.quatato.xmini.ui.book

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.FolderModelDo
import com.quatato.xmini.data.bean.HandbookDetailInfoDo
import com.quatato.xmini.data.bean.HandbookFolderDo
import com.quatato.xmini.data.param.FolderParam
import com.quatato.xmini.data.param.InterdictionParam
import com.quatato.xmini.data.param.UpdateInfoParam
import com.quatato.xmini.listener.Callback

class BookModel : BaseViewModel() {

    var folderList = MutableLiveData<List<FolderModelDo>>()

    var folderType = ObservableField<Int>()

    var handbookInfo = MutableLiveData<HandbookDetailInfoDo>()

    /**
     * Sets the starting folder type to the public value.
     */
    open override fun start() {
        folderType.set(StaticConfig.FOLDER_TYPE.TYPE_PUBLIC.value)
    }

    fun getFolderModelList() {
        launch({
            handleRequest(ApiRepository.folderModelList(), {
                folderList.value = it.data
            })
        })
    }

    fun addUserFolder(param: FolderParam, call: Callback) {
        launch({
            handleRequest(ApiRepository.userFolder(param), { response ->
                App.appViewModel.bookList.value?.let {
                    // A fresh list is built and assigned, so bookList gets a new instance; the
                    // created folder is put at index 0, ahead of existing folders.
                    val newList = mutableListOf<HandbookFolderDo>()
                    newList.addAll(it)
                    newList.add(0, response.data)
                    App.appViewModel.bookList.value = newList
                }
                // Runs even when bookList is null and nothing was inserted.
                call.onCallback()
            })
        })
    }

    fun editFolder(param: FolderParam, call: Callback) {
        launch({
            handleRequest(ApiRepository.editFolder(param), {
                App.appViewModel.bookList.value?.let {
                    val newList = mutableListOf<HandbookFolderDo>()
                    newList.addAll(it)
                    // Only the first folder whose id matches is changed, in place; the items are
                    // the same objects as in the previous list, so that list sees the edit too.
                    for (item in newList) {
                        if (item.id == param.id) {
                            item.apply {
                                folderName = param.folderName
                                folderType = param.folderType
                                folderCoverUrl = param.folderCoverUrl
                            }
                            break
                        }
                    }
                    App.appViewModel.bookList.value = newList
                }
                call.onCallback()
            })
        })
    }

    fun removeFolder(id: Int, call: Callback) {
        launch({
            // The API takes a list of ids, so the single id is wrapped.
            val idArray = listOf(id)
            handleRequest(ApiRepository.removeFolder(idArray), {
                App.appViewModel.bookList.value?.let {
                    val newList = mutableListOf<HandbookFolderDo>()
                    newList.addAll(it)
                    for (item in newList) {
                        if (item.id == id) {
                            // The loop breaks right after remove, so the iterator is never
                            // advanced over the changed list.
                            newList.remove(item)
                            break
                        }
                    }
                    App.appViewModel.bookList.value = newList
                }
                call.onCallback()
            })
        })
    }

    fun setBookPassword(password: String, call: Callback) {
        var param = UpdateInfoParam()
        param.bookPwd = password
        launch({
            handleRequest(ApiRepository.updateInfo(param), {
                // The password is written into the existing userInfo object without assigning a
                // new value.
                App.appViewModel.userInfo.value?.apply {
                    bookPwd = password
                }
                call.onCallback()
            })
        })
    }

    fun getTextInfo(textId: Int) {
        launch({
            handleRequest(ApiRepository.getTextInfo(textId), {
                handbookInfo.value = it.data
            })
        })
    }

    fun recommend(hId: Long) {
        launch({
            handleRequest(ApiRepository.recommend(hId))
        })
    }

    fun rollback2Folder(hId: Long) {
        launch({
            handleRequest(ApiRepository.rollback2Folder(hId))
        })
    }

    fun addBlack(param: InterdictionParam) {
        launch({
            handleRequest(ApiRepository.addBlack(param))
        })
    }

}
