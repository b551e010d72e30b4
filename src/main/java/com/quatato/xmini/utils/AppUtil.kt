package com.quatato.xmini.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import com.quatato.libcom.utils.Utils

/**
 * description: 应用相关的工具类
 */
object AppUtil {
    val appVersionName: String
        get() {
            val context = Utils.getContext()
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersionName(context: Context = Utils.getContext()): String {
        return context.applicationContext.packageManager
            .getPackageInfo(context.packageName, 0).versionName
    }

    fun getAppVersionCode(): Long {
        val packageManager: PackageManager =
            Utils.getContext().applicationContext.packageManager
        val packageInfo: PackageInfo = packageManager.getPackageInfo(
            Utils.getContext().packageName, 0
        )
        // API 28 added the Long longVersionCode; older releases only expose the Int versionCode,
        // which is widened here.
        val versionCode: Long = if (Build.VERSION.SDK_INT >= 28) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
        return versionCode
    }

    fun openScore() {
        try {
            val uri = Uri.parse("market://details?id=" + Utils.getApp().packageName)
            val goMarket = Intent(Intent.ACTION_VIEW, uri)
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.getApp().startActivity(goMarket)
        } catch (e: Exception) {
            Log.e("AppUtil", "openScore: ", e)
        }
    }
}
