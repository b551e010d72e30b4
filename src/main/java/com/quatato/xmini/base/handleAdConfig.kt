/*
 * Copies the ad configuration carried by an API response into the view model, and wraps that step
 * as a response callback.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.AdConfigDto

fun handleAdConfig(
    model: AppViewModel,
    it: ApiResponse<AdConfigDto>
) {
    model.adConfig.value = it.data
}

fun adConfigResponseHandler(model: AppViewModel): (ApiResponse<AdConfigDto>) -> Unit = { handleAdConfig(model, it) }
