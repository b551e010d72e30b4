/*
 * Pairs a scene level number with its mutable list of OrnamentBean entries.
 */
package com.quatato.xmini.data.bean

data class SceneLevelBean(
    var sceneLevel: Int = 0,
    var list: MutableList<OrnamentBean> = mutableListOf()
)
