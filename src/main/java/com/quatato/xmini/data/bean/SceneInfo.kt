/*
 * Groups a scene id and cover with a mutable list of level layers.
 */
package com.quatato.xmini.data.bean

data class SceneInfo(
    var sceneId: Int = 0,
    var cover: String = "",
    var layers: MutableList<SceneLevelBean> = mutableListOf()
)
