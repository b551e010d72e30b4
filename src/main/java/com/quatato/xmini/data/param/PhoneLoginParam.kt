/*
 * Phone login parameters; defaults read the app version from AppUtil and device details from
 * android.os.Build when an instance is built, while channel and deviceId default to fixed strings.
 */
package com.quatato.xmini.data.param

import com.quatato.xmini.utils.AppUtil

data class PhoneLoginParam(var phone: String = "",
						   var verifyCode: String = "",
						   var channel: String = "devdebug",
						   var appVersionCode: String = AppUtil.getAppVersionCode().toString(),
						   var appVersionName: String = AppUtil.getAppVersionName(),
						   var deviceId: String = "deviceId",
						   var uaVersion: String = "Android " + android.os.Build.VERSION.RELEASE,
						   var uaModel: String = android.os.Build.MODEL,
						   var uaId: String = android.os.Build.ID)
