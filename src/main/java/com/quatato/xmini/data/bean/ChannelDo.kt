/*
 * Holds a channel's version numbers, upgrade link and text, disabled module ids and nested config;
 * every field has a default, and two may be null.
 */
package com.quatato.xmini.data.bean

data class ChannelDo(
    var channelDesc: String = "",
    var channelName: String = "",
    var channelPassMode: Int = 0,
    var channelUpgradeUrl: String = "",
    var channelVersionCode: Int = 0,
    var channelVersionMin: Int = 0,
    var channelVersionName: String = "",
    var disableModules: List<Int>? = null,
    var id: Int = 0,
    var isForce: Int = 0,
    var sysConfig: SysConfigDo? = null,
    var upgradeDesc: String = ""
)
