/*
 * Third-party login request carrying app version, channel, profile and device details. Every field
 * is mutable and has a default value.
 */
package com.quatato.xmini.data.param

data class ThirdLoginParam(
    var appVersionCode: String = "",      // APP版本号
    var appVersionName: String = "",      // APP版本名称
    var channel: String = "",             // 渠道
    var registerType: Int = 0,             // 注册类型
    var avatar: String = "",              // 头像
    var nick_name: String = "",           // 昵称
    var thirdOpenId: String = "",         // 第三方OpenId
    var uaVersion: String = "",           // 系统版本
    var uaModel: String = "",             // 设备型号
    var uaId: String? = null   // 设备唯一标识（可选）
)
