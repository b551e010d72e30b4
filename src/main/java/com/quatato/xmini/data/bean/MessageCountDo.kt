package com.quatato.xmini.data.bean

/**
 * 各类未读消息数
 */
data class MessageCountDo(
    var collectionCnt: Int = 0,
    var fansCnt: Int = 0,
    var likeCnt: Int = 0,
    var systemCnt: Int = 0,
    var commentCnt: Int = 0,
    var chatCnt: Int = 0,
    var totalCnt: Int = 0
)
