/*
 * Fetches editor material data (backgrounds, brushes, fonts, sticker classes and contents, cut-out
 * counts and results) and saves handbooks, publishing each response to a LiveData that the screen
 * observes. Every loader follows one path: an ApiRepository call is passed to handleRequest inside
 * launch, and its onResponse lambda writes response.data into a field. Class-type ints are
 * compared with ITEM_CLASSIFY values to choose the target LiveData. The folder list goes to
 * App.appViewModel instead of this class, and saving stores the param in saveParam before the
 * request is sent.
 */
package com.quatato.xmini.ui.edit

import androidx.lifecycle.MutableLiveData
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.StaticConfig.ITEM_CLASSIFY
import com.quatato.xmini.data.bean.CutPictureCountDo
import com.quatato.xmini.data.bean.ExtractBodyDo
import com.quatato.xmini.data.bean.ExtractBodyParam
import com.quatato.xmini.data.bean.HandbookFolderDo
import com.quatato.xmini.data.bean.ItemInfoDo
import com.quatato.xmini.data.bean.StickerClassifyDo
import com.quatato.xmini.data.bean.TaskRewardDto
import com.quatato.xmini.data.bean.UserItemClassifyDo
import com.quatato.xmini.data.param.HandbookParam
import com.quatato.xmini.listener.Callback

/**
 * Each result is assigned to its LiveData rather than merged, so observers see only the latest
 * response for that field.
 */
class EditViewModel : BaseViewModel() {

    /**
     * Page number that getUserSticker sends along with pageSize; a refresh sets it back to 1
     * before the request.
     */
    var stickerPage = 1
    /**
     * Number of sticker classes requested per page, 20 by default.
     */
    var pageSize = 20

    //背景分类
    var classifyBg: MutableLiveData<List<UserItemClassifyDo>> = MutableLiveData()

    //笔刷分类
    var classifyBrush: MutableLiveData<List<UserItemClassifyDo>> = MutableLiveData()

    //贴纸分类
    var classifySticker: MutableLiveData<List<StickerClassifyDo>> = MutableLiveData()

    //贴纸列表
    var stickerList: MutableLiveData<List<ItemInfoDo>> = MutableLiveData()

    //背景列表
    var bgList: MutableLiveData<List<ItemInfoDo>> = MutableLiveData()

    //字体列表
    var fontList: MutableLiveData<List<ItemInfoDo>> = MutableLiveData()

    //笔刷列表
    var brushList: MutableLiveData<List<ItemInfoDo>> = MutableLiveData()

    //抠图次数
    var countDo: MutableLiveData<CutPictureCountDo> = MutableLiveData()

    //抠图
    var extractDo: MutableLiveData<ExtractBodyDo> = MutableLiveData()

    //保存
    var saveParam: MutableLiveData<HandbookParam> = MutableLiveData()
    /**
     * Receives response.data from both addText and editText, so this field alone does not show
     * which call produced it.
     */
    var taskData: MutableLiveData<TaskRewardDto> = MutableLiveData()

    /**
     * 素材栏分类列表
     * @param classifyType Int 背景类写入 classifyBg，其余写入 classifyBrush
     */
    fun getUserItemType(classifyType: Int) {
        launch {
            // A null payload clears the LiveData instead of keeping the old list.
            handleRequest(
                ApiRepository.getUserItemType(classifyType),
                onResponse = { response ->
                    val list = response.data
                    if (classifyType == ITEM_CLASSIFY.CLASSIFY_BG.value) {
                        // Only the background type lands here; any other classifyType, including
                        // brush, font or an unknown value, goes to classifyBrush.
                        classifyBg.value = list
                    } else {
                        classifyBrush.value = list
                    }
                },
            )
        }
    }


    /**
     * 素材栏右边滑动列表
     * @param itemType Int 类型：背景、笔刷或字体
     * @param tabId Int 要素ID
     */
    fun getUserItem(itemType: Int, tabId: Int) {
        launch {
            // Unlike getUserItemType there is no fallback branch: an itemType matching none of BG,
            // BRUSH or FONT discards the list.
            handleRequest(
                ApiRepository.getUserItem(itemType, tabId),
                onResponse = { response ->
                    val list = response.data
                    if (itemType == ITEM_CLASSIFY.CLASSIFY_BG.value) {
                        bgList.value = list
                    } else if (itemType == ITEM_CLASSIFY.CLASSIFY_BRUSH.value) {
                        brushList.value = list
                    } else if (itemType == ITEM_CLASSIFY.CLASSIFY_FONT.value) {
                        fontList.value = list
                    }
                },
            )
        }
    }


    /**
     * 获取字体
     */
    fun getUserItemAll(classType: Int) {
        // Writes into the same fontList that getUserItem fills for the font type, so whichever
        // response arrives last is what observers see.
        launch {
            handleRequest(
                ApiRepository.getUserItemAll(classType),
                onResponse = { response ->
                    val list = response.data
                    fontList.value = list
                },
            )
        }
    }


    /**
     * 素材栏-贴纸分类列表
     * @param isRefresh Boolean 为 true 时从第一页重新加载
     */
    fun getUserSticker(isRefresh: Boolean) {
        // The reset happens before launch, so the request built inside already uses page 1.
        if (isRefresh) {
            stickerPage = 1
        }
        launch {
            // The returned page replaces classifySticker wholesale; earlier pages are not kept in
            // this class.
            handleRequest(
                ApiRepository.getUserSticker(stickerPage, pageSize),
                onResponse = { response ->
                    val list = response.data
                    classifySticker.value = list
                },
            )
        }
    }


    /**
     * 素材栏-贴纸内容
     * @param sId Int 分类ID
     */
    fun getStickerInfo(sId: Int) {
        // sId selects the sticker class, and its items replace whatever stickerList held before.
        launch {
            handleRequest(
                ApiRepository.getStickerInfo(sId),
                onResponse = { response ->
                    val list = response.data
                    stickerList.value = list
                },
            )
        }
    }


    /**
     * 获取用户收藏夹列表
     */
    fun getUserFolder(call: Callback) {
        // The callback fires only inside onResponse, after bookList is set, so the caller can read
        // App.appViewModel.bookList from it; if onResponse is not invoked, the callback is not
        // called either.
        launch {
            handleRequest(
                ApiRepository.getUserFolder(),
                onResponse = { response ->
                    val list = response.data
                    App.appViewModel.bookList.value = list
                    call.onCallback()
                },
            )
        }
    }

    /**
     * Sends the item id and its file URL together as one ExtractBodyParam; the result goes to
     * extractDo.
     */
    fun extractBody(id: Long, ossUrl: String) {
        launch {
            handleRequest(
                ApiRepository.extractBody(ExtractBodyParam(id, ossUrl)),
                onResponse = { response ->
                    extractDo.value = response.data
                },
            )
        }
    }

    /**
     * Loads the cut-out count into countDo independently of extractBody; nothing here checks the
     * count before extracting.
     */
    fun getKeyCount() {
        launch {
            handleRequest(
                ApiRepository.getKeyCount(),
                onResponse = { response ->
                    countDo.value = response.data
                },
            )
        }
    }

    fun addText(param: HandbookParam) {
        // Set before the request starts, so saveParam observers see the handbook even if the save
        // fails.
        saveParam.value = param
        launch {
            handleRequest(
                ApiRepository.addText(param),
                onResponse = { response ->
                    val data = response.data
                  taskData.value = data
                },
            )
        }
    }

    fun editText(param: HandbookParam) {
        // Same flow as addText but through ApiRepository.editText; both share saveParam and
        // taskData.
        saveParam.value = param
        launch {
            handleRequest(
                ApiRepository.editText(param),
                onResponse = { response ->
                    val data = response.data
                    taskData.value=data
                },
            )
        }
    }

    override fun start() {

    }

}
