/*
 * Loads a leaderboard page and the user's own rank for a given rank type from ApiRepository, and
 * publishes each result to LiveData. Each request runs inside launch, and only handleRequest's
 * callback writes the result.
 */
package com.quatato.xmini.ui.rank

import androidx.lifecycle.MutableLiveData
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.RankItemDo
import com.quatato.xmini.data.bean.RankSelfDo

class RankModel : BaseViewModel() {
    /**
     * Both values are passed unchanged to every list request.
     */
    var page = 1
    var pageSize = 20
    var myRank = MutableLiveData<RankSelfDo>()
    var rankList = MutableLiveData<List<RankItemDo>>()
    override fun start() {

    }

    fun getRankList(rankType: Int) {
        launch {
            val response = ApiRepository.getRankList(rankType, page, pageSize)
            handleRequest(response) {
                // Replaces the whole list rather than appending to it.
                rankList.value = it.data
            }
        }
    }

    fun getSelRank(rankType: Int) {
        launch {
            val response = ApiRepository.getSelfRank(rankType)
            handleRequest(response) {
                myRank.value = it.data
            }
        }
    }
}
