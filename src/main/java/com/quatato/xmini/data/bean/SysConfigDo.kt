/*
 * Holds system configuration values in one mutable data class, with every field defaulting to zero
 * or an empty string, so an instance can be built with no arguments and filled in later.
 */
package com.quatato.xmini.data.bean

/**
 * Because this is a data class of var properties, equals, hashCode and copy cover every field
 * listed below.
 */
data class SysConfigDo(
    var adMode: Int = 0,//广告接口
    var bucketName: String = "",//Bucket名称
    var curServerTime: Long = 0,//服务器当前时间戳
    var dyUserId: String = "",//抖音用户ID
    var endPoint: String = "",
    var ksUserId: String = "",//快手用户ID
    var ossRootUrl: String = "",//永久文件存放地址
    var ossTempRootUrl: String = "",//临时文件存放地址
    var payTypeInfo: String = "",//支付方式
    var qq: String = "",//QQ号码
    var xhsUserId: String = "",//小红书用户ID
    var shareAppUrl: String = "",//分享链接
    var originTextItemCount: Int = 0,
    var compressQuality: Int = 0,//压缩质量
    var saleVipType: Int = 0,//限时购类型
    var mistakeInterval: Int = 0,
    var mistakePercent: Int = 0,
    var mistakeTotal: Int = 0,
    var chatMinSeconds: Int = 0,
    var chatMaxSeconds: Int = 0,
)
