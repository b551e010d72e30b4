package com.quatato.xmini.data.bean

/**
 * Desc    禁言提示
 */
data class InterdictionTipDto(var reason: String = "", var createTime: String = "", var unlockTime: String = "")
