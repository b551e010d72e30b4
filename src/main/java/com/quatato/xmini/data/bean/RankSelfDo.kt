package com.quatato.xmini.data.bean

/**
 * 描述 rankIndex：名次；count：数值
 */
data class RankSelfDo(
    var rankIndex: Int = 0,
    var count: Int = 0
)
