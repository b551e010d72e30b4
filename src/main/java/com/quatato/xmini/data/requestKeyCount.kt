/*
 * Suspends on getKeyCount and hands back its CutPictureCountDo response without any processing.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.xmini.data.bean.CutPictureCountDo

internal suspend fun requestKeyCount(): ApiResponse<CutPictureCountDo> {
    return ApiRepository.service.getKeyCount()
}
