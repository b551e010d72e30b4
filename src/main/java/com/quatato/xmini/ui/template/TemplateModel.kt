/*
 * Holds the data for the template screens. getClassInfos and getStoreItemList call the repository
 * through launch and handleRequest, then post successful results into LiveData for observers to
 * read.
 */
package com.quatato.xmini.ui.template

import androidx.lifecycle.MutableLiveData

import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.ClassInfosDto
import com.quatato.xmini.data.bean.ItemInfoDo

class TemplateModel : BaseViewModel() {
    /**
     * page and pageSize are sent with each item request. Nothing here changes them, so each call
     * asks for the same page unless a caller updates page.
     */
    var page = 1
    var pageSize = 20
    var tabList = MutableLiveData<List<ClassInfosDto>>()
    var itemList = MutableLiveData<List<ItemInfoDo>>()

    fun getClassInfos() {
        launch {
            handleRequest(ApiRepository.getClassInfos(), {
                tabList.value = it.data
            })
        }
    }

    fun getStoreItemList(tag: Int) {
        launch {
            handleRequest(
                ApiRepository
                    .getStoreItemList(StaticConfig.ITEM_CLASSIFY.CLASSIFY_TEMPLATE.value, tag, page, pageSize), {
                    itemList.value = it.data
                })
        }
    }

    override fun start() {}
}
