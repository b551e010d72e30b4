/*
 * A view model that fetches user data through ApiRepository, each call wrapped in launch and
 * handleRequest, and publishes the response data into LiveData for observers. Data about the
 * signed-in user goes into the shared App.appViewModel. Data about other users, their published
 * texts, fans, follows and folder texts goes into this model's own LiveData fields. Every paged
 * request uses a page size of 20.
 */
package com.quatato.xmini.ui.user

import androidx.lifecycle.MutableLiveData
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.FindResultDo
import com.quatato.xmini.data.bean.HandbookDo
import com.quatato.xmini.data.bean.StarHandbookBean
import com.quatato.xmini.data.bean.UserExtInfo

class UserModel : BaseViewModel() {

    /**
     * Only getUserPublicText reads this page number, and nothing here changes it, so callers must
     * set it before each request.
     */
    var otherPage = 1

    val pageSize = 20


    override fun start() {
    }


    /**
     * Each successful fetch replaces the whole value rather than appending to it, so observers
     * always receive a single page.
     */
    var otherInfo = MutableLiveData<FindResultDo>()
    var otherExitInfo = MutableLiveData<UserExtInfo>()
    var otherBookList = MutableLiveData<List<StarHandbookBean>>()
    var fansList = MutableLiveData<List<FindResultDo>>()
    var followList = MutableLiveData<List<FindResultDo>>()
    var folderBookList = MutableLiveData<List<HandbookDo>>()


    fun getUserInfo() {
        launch({
            handleRequest(ApiRepository.getUserInfo(), {
                // The result goes to the app-wide model, so any screen observing userInfo there
                // sees the update.
                App.appViewModel.userInfo.value = it.data
            })
        })
    }


    fun getExtInfo() {
        launch({
            handleRequest(ApiRepository.getExtInfo(), {
                App.appViewModel.userExtInfo.value = it.data
            })
        })
    }

    fun getOtherInfo(userId: Int) {
        launch({
            handleRequest(ApiRepository.otherUserInfo(userId), {
                otherInfo.value = it.data
            })
        })
    }

    fun otherUserExtInfo(userId: Int) {
        launch({
            handleRequest(ApiRepository.otherUserExtInfo(userId), {
                otherExitInfo.value = it.data
            })
        })
    }

    /**
     * 获取用户发布的提示词列表
     * @param uId 用户编号
     * @param type 类型
     */
    fun getUserPublicText(uId: Int, type: Int) {
        launch({
            // The page comes from the otherPage field, while the other list fetches take the page
            // as a parameter.
            handleRequest(ApiRepository.getUserPublicText(uId, otherPage, pageSize, type), {
                otherBookList.value = it.data
            })
        })
    }

    /**
     * 获取用户的粉丝
     */
    fun fansList(uId: Int, page: Int) {
        launch({
            handleRequest(ApiRepository.fansList(page, pageSize, uId), {
                // A null data becomes an empty list, so observers receive an empty page instead of
                // null.
                fansList.value = it.data ?: arrayListOf()
            })
        })
    }


    /**
     * 获取用户的关注列表
     */
    fun watchList(uId: Int, page: Int) {
        launch({
            handleRequest(ApiRepository.watchList(page, pageSize, uId), {
                followList.value = it.data ?: arrayListOf()
            })
        })
    }

    /**
     * 获取文件夹中的提示词（类型固定为 1）
     */
    fun getUserText(folderId: Int, page: Int) {
        launch({
            handleRequest(ApiRepository.getUserText(1, folderId, page, pageSize), {
                // Unlike the fans and follow lists, a null data is posted to observers as is.
                folderBookList.value = it.data
            })
        })
    }


}
