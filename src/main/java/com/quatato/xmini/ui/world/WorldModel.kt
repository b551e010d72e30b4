/*
 * Loads pages of StarHandbookBean through ApiRepository, either subscribed handbooks or one square
 * tab, and posts successful results to squareData; both loaders share page and pageSize, so the
 * response that finishes last decides what observers see.
 */
package com.quatato.xmini.ui.world

import androidx.lifecycle.MutableLiveData
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.StarHandbookBean

class WorldModel : BaseViewModel() {
    override fun start() {}
    var squareData=MutableLiveData<List<StarHandbookBean>>()
    var page = 1
    var pageSize=20
    fun getMySubStarHandbook(isRefresh: Boolean){
        // A refresh restarts paging at 1; otherwise the current page value is requested.
        if(isRefresh){
            page=1
        }
        launch {
            val resp = ApiRepository.getMySubStarHandbook(page,pageSize)
            handleRequest(resp, {
                squareData.value=it.data
            })
        }
    }
    fun getSquare(tabId: Int, isRefresh: Boolean){
        if(isRefresh){
            page=1
        }
        launch {
            val resp = ApiRepository.getSquare(tabId,page,pageSize)
            handleRequest(resp, {
                squareData.value=it.data
            })
        }
    }
}
