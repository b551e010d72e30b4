/*
 * Loads the message lists, the chat users, the unread counts and the user's handbooks, each into
 * its own LiveData that the screens observe. Every fetch launches a coroutine and passes the
 * ApiRepository response to handleRequest. On success the success block puts `it.data` into the
 * matching LiveData. All lists share the one `page`/`pageSize` pair, so a screen owning this model
 * must set `page` to 1 before a refresh and move it on only after a page has arrived, as
 * MyMessagePageFragment does. oneKeyRead publishes nothing.
 */
package com.quatato.xmini.ui.message

import androidx.lifecycle.MutableLiveData
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.ChatMessageDo
import com.quatato.xmini.data.bean.MessageCountDo
import com.quatato.xmini.data.bean.MessageInfoDo
import com.quatato.xmini.data.bean.UserHandbookDo
import com.quatato.xmini.data.param.MsgTypeParam

class MessageModel : BaseViewModel() {

    /**
     * The page the next request asks for; the pages set it to 1 to refresh and move it on after
     * each page arrives.
     */
    var page = 1
    /**
     * Rows asked for per request. A screen treats an answer shorter than this as the last page.
     */
    var pageSize = 20

    /**
     * One LiveData per received type, so each list observes only the answers for its own type.
     */
    var collectionMsg = MutableLiveData<List<MessageInfoDo>>()
    var fansMsg = MutableLiveData<List<MessageInfoDo>>()
    var likeMsg = MutableLiveData<List<MessageInfoDo>>()
    var systemMsg = MutableLiveData<List<MessageInfoDo>>()
    var commentMsg = MutableLiveData<List<MessageInfoDo>>()
    var chatUsers = MutableLiveData<List<ChatMessageDo>>()

    /** Unread counts per message type, for the tab badges. */
    var msgCount = MutableLiveData<MessageCountDo>()

    /** My liked, favourite or commented handbooks (MyMessagePageFragment). */
    var myHandbook = MutableLiveData<List<UserHandbookDo>>()

    override fun start() {
    }

    /**
     * One page of the received messages of a type (StaticConfig.MESSAGE_TYPE 1..5), delivered to
     * the list of that type.
     */
    fun reciveList(type: Int) {
        launch {
            handleRequest(ApiRepository.reciveList(type, page, pageSize)) {
                // The `when` has no else branch, so a type that matches none of the five constants
                // still sends the request, but its result reaches no list.
                when (type) {
                    StaticConfig.MESSAGE_TYPE.TYPE_COLLECTION -> collectionMsg.value = it.data
                    StaticConfig.MESSAGE_TYPE.TYPE_FANS -> fansMsg.value = it.data
                    StaticConfig.MESSAGE_TYPE.TYPE_LIKE -> likeMsg.value = it.data
                    StaticConfig.MESSAGE_TYPE.TYPE_SYSTEM -> systemMsg.value = it.data
                    StaticConfig.MESSAGE_TYPE.TYPE_COMMENT -> commentMsg.value = it.data
                }
            }
        }
    }

    /**
     * Uses the same shared `page` and `pageSize` as the message lists. Each answer replaces
     * `chatUsers` as a whole.
     */
    fun getChatUsers(type: Int) {
        launch {
            handleRequest(ApiRepository.getChatUsers(type, page, pageSize)) {
                chatUsers.value = it.data
            }
        }
    }

    fun msgUnreadCount() {
        launch {
            handleRequest(ApiRepository.msgUnreadCount()) {
                // Each successful answer replaces the whole count object, so every badge observing
                // `msgCount` redraws from the same snapshot.
                msgCount.value = it.data
            }
        }
    }

    /** Marks every message of the type read. */
    fun oneKeyRead(type: Int) {
        launch {
            // No success block is given, so nothing is published when the request succeeds; the
            // list must be read again to show the change.
            handleRequest(ApiRepository.oneKeyRead(MsgTypeParam(type)))
        }
    }

    /**
     * One page of my handbooks: 1 liked, 2 favourite, 3 commented.
     */
    fun getMyHandbook(type: Int) {
        launch {
            // Only 1 and 2 are matched. Any other type, not just 3, loads the commented list.
            val response = when (type) {
                1 -> ApiRepository.getLikeList(page, pageSize)
                2 -> ApiRepository.getFavList(page, pageSize)
                else -> ApiRepository.getUserCommentList(page, pageSize)
            }
            handleRequest(response) {
                myHandbook.value = it.data
            }
        }
    }
}
