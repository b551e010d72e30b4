/*
 * Mutable holder for three integer counters, each starting at zero.
 */
package com.quatato.xmini.data.bean

data class CutPictureCountDo(
        var freeTotalCnt: Int = 0,
        var leftCnt: Int = 0,
        var todayTotalCnt: Int = 0
)
