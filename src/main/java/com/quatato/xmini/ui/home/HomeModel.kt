/*
 * Loads the home scene as JSON, preferring a file the user saved over the bundled asset, and
 * parses it with Gson into sceneInfo. saveScene writes a scene back to that same file, so the
 * saved layout appears on the next loadingScene call. It also fetches a sale offer and publishes
 * it through vipSaleData.
 */
package com.quatato.xmini.ui.home

import androidx.lifecycle.MutableLiveData
import cn.hutool.core.util.ObjectUtil
import com.google.gson.Gson
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.SceneInfo
import com.quatato.xmini.data.bean.VipSaleDto
import com.quatato.xmini.utils.FileUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.io.File

class HomeModel : BaseViewModel() {
    var sceneInfo: MutableLiveData<SceneInfo> = MutableLiveData()
    var vipSaleData: MutableLiveData<VipSaleDto?> = MutableLiveData()

    override fun start() {
    }

    fun loadingScene() {
        launch({
            val sceneJson: String = readScene()
            // An empty or missing JSON string leaves sceneInfo unchanged, so observers receive
            // nothing.
            if (ObjectUtil.isNotEmpty(sceneJson))
                sceneInfo.value =
                    Gson().fromJson<SceneInfo>(sceneJson, SceneInfo::class.java)
        })
    }

    private suspend fun readScene(): String {
        // The read runs in GlobalScope rather than a scope tied to this model, and await suspends
        // the caller until the text is ready.
        return GlobalScope.async {
            // A scene the user rearranged (saveScene) wins over the one the app ships.
            val saved = savedScene()
            if (saved.isFile) saved.readText() else
            FileUtil.getAssetsSceneJson(Utils.getContext(), "scene.json")
        }.await()
    }

    /**
     * The name is appended directly, so scenePath must already end with a separator.
     */
    private fun savedScene() = File(FileUtil.scenePath + "scene.json")

    fun saveScene(sceneInfo: SceneInfo) {
        val file = savedScene()
        FileUtil.createFile(file)
        FileUtil.writeFile(file, Gson().toJson(sceneInfo))
    }

    fun getSaleOffer() {
        this.launch({
            run {
                var response = ApiRepository.getSaleOffer()
                handleRequest(response, {
                    run {
                        vipSaleData.value = it.data
                    }
                }, { resp ->
                    run {
                        // A failed request publishes null, so observers can clear any earlier
                        // offer.
                        vipSaleData.value = null
                        return@handleRequest true
                    }
                })
            }
        })
    }
}
