/*
 * ViewModel for a comment screen that loads paged top-level comments and per-parent reply pages,
 * deletes and sends comments, and searches users for mentions through ApiRepository. Each request
 * runs inside launch, and only the handleRequest success block publishes results into the LiveData
 * or ObservableField fields the UI observes, or fires the caller's callback.
 */
package com.quatato.xmini.ui.comment

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.CommentDo
import com.quatato.xmini.data.bean.CommentSecondDo
import com.quatato.xmini.data.bean.FindResultDo
import com.quatato.xmini.data.bean.SendCommentDto
import com.quatato.xmini.data.param.SendCommentParam
import com.quatato.xmini.listener.Callback
import com.quatato.xmini.listener.CommentSecondAddMoreListener

/**
 * 评论vm
 */
class CommentModel : BaseViewModel() {

    var commentTotal: ObservableField<Long> = ObservableField()
    var commentHint: ObservableField<String> = ObservableField()

    var comment: MutableLiveData<List<CommentDo>> = MutableLiveData()
    var commentSecond: MutableLiveData<List<CommentSecondDo>> = MutableLiveData()
    var sendCommentData: MutableLiveData<SendCommentDto> = MutableLiveData()
    var findUserList: MutableLiveData<MutableList<FindResultDo>> = MutableLiveData()
    var page = 1
    var atPage = 1
    var pageSize = 20
    /**
     * Maps a parentId to the next reply page to request for that parent; a missing key means page
     * 1.
     */
    var secondPage = mutableMapOf<Int, Int>()

    override fun start() {
        commentTotal.set(0)
        commentHint.set("说点什么让这个世界更美好呀")
    }

    /**
     * 获取评论列表
     */
    fun getToplist(textId : Int , isRefresh : Boolean) {
        // A refresh restarts at page 1; otherwise the current value of page is requested again.
        if (isRefresh)page = 1
        launch {
            val result = ApiRepository.getToplist(textId, page,pageSize)
            handleRequest(result) {
                comment.value = result.data
                commentTotal.set(result.total)
            }
        }
    }


    fun getSecondList(textId : Int,parentId : Int,cb : CommentSecondAddMoreListener?) {
        // This local page shadows the field page, so top-level paging and reply paging never share
        // a counter.
        var page = 1
        if (secondPage.containsKey(parentId)){
            page = secondPage.getValue(parentId)
        }else{
            secondPage[parentId] = page
        }
        launch {
            val result = ApiRepository.getSecondlist(textId ,parentId,page,pageSize)
            handleRequest(result) {
                commentSecond.value = result.data
                // The first argument tells the listener whether this batch is the first page for
                // the parent.
                cb?.onAddMore(page == 1,result.data)
                // The counter advances only on success: after page 1 loads it stores 2, so the
                // next call for the same parentId requests page 2, while a failed request leaves
                // the same page to be retried.
                secondPage[parentId] = ++page
            }
        }
    }

    fun deleteComment(id : Int,call : Callback){
        launch {
            val req = ApiRepository.deleteComment(id)
            handleRequest(req) {
                call.onCallback()
            }
        }
    }

    fun sendComment(param : SendCommentParam,call: Callback){
        launch {
            val req = ApiRepository.sendComment(param)
            handleRequest(req) {
                sendCommentData.value = req.data
                call.onCallback()
            }
        }
    }

    fun getAtList(aValue : String,isRefresh: Boolean) {
        if (isRefresh)atPage = 1
        launch {
            val result = ApiRepository.atList(aValue,atPage,pageSize)
            handleRequest(result) {
                findUserList.value = result.data
            }
        }
    }
}
