package com.quatato.xmini.data.bean

/**
 * 场景中的一个摆件：位置、尺寸、资源（.json 为 Lottie 动画）
 * isMove follows FUNC_STATUS (0 = movable); functionType 1/2/3 picks what a tap does.
 */
data class OrnamentBean(
    var id: Int = 0,
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var resUrl: String = "",
    var filePath: String = "",
    var isMove: Int = 0,
    var functionType: Int = 0
)
