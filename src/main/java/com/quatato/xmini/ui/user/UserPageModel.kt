/*
 * Loads a user's handbook lists from ApiRepository in coroutines started by launch and publishes
 * each response's data field to LiveData for observers. The square, like, favourite and draft
 * fetches share page and pageSize, and each result replaces the held list rather than appending to
 * it. Folder results and a newly set book password go to the app-wide App.appViewModel instead of
 * this model.
 */
package com.quatato.xmini.ui.user

import androidx.lifecycle.MutableLiveData
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.HandbookDo
import com.quatato.xmini.data.bean.StarHandbookBean
import com.quatato.xmini.data.bean.UserHandbookDo
import com.quatato.xmini.data.param.UpdateInfoParam
import com.quatato.xmini.listener.Callback

class UserPageModel : BaseViewModel() {

    /**
     * Read by every paged fetch below but never changed here, so a caller must advance it before
     * asking for the next page.
     */
    var page = 1
    val pageSize = 20

    var squareList: MutableLiveData<List<StarHandbookBean>> = MutableLiveData()
    var likeBookList: MutableLiveData<List<UserHandbookDo>> = MutableLiveData()
    var favBookList: MutableLiveData<List<UserHandbookDo>> = MutableLiveData()
    var draftBookList: MutableLiveData<List<HandbookDo>> = MutableLiveData()

    override fun start() {
    }

    fun getUserFolder() {
        launch {
            val result = ApiRepository.getUserFolder()
            // The result goes to the app-wide model, so every observer of bookList sees it, not
            // just this screen.
            handleRequest(result) { data ->
                App.appViewModel.bookList.value = data.data
            }
        }
    }

    fun getSquare() {
        launch {
            val result = ApiRepository.getSquare(3, page, pageSize)
            handleRequest(result) { data ->
                squareList.value = data.data
            }
        }
    }

    fun getLikeList() {
        launch {
            val result = ApiRepository.getLikeList(page, pageSize)
            handleRequest(result) { data ->
                likeBookList.value = data.data
            }
        }
    }

    fun getFavList() {
        launch {
            val result = ApiRepository.getFavList(page, pageSize)
            handleRequest(result) { data ->
                favBookList.value = data.data
            }
        }
    }

    fun getUserDraft() {
        launch {
            val result = ApiRepository.getUserDraft(0, page, pageSize)
            handleRequest(result) { data ->
                draftBookList.value = data.data
            }
        }
    }

    fun setBookPassword(password: String, call: Callback) {
        val param = UpdateInfoParam().apply {
            this.bookPwd = password
        }
        launch {
            val result = ApiRepository.updateInfo(param)
            handleRequest(result) {
                // The cached user is updated only inside the handled result; if userInfo holds
                // null, the safe call skips the update, but the callback still runs.
                App.appViewModel.userInfo.value?.bookPwd = password
                call.onCallback()
            }
        }
    }
}
