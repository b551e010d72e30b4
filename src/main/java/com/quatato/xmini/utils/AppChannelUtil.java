/*
 * Resolves the app's distribution channel from the UMENG_CHANNEL entry in the manifest meta-data.
 * getMetaData turns a missing package or key into an empty string. getChannel returns that value
 * unchanged when it is one of a fixed set of known channel names. Otherwise it asks TurboHelper
 * for a channel and uses that when it is non-empty.
 */
package com.quatato.xmini.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.hutool.core.util.ObjectUtil;

import com.kwai.monitor.payload.TurboHelper;

public class AppChannelUtil {
    public static final String TAG = "AppChannelUtil";
    public static final String CHANNEL = "UMENG_CHANNEL";

    /**
     * 通过application中的 meta —— data 获取对应key的值
     */
    public static String getMetaData(Context context, String key) {
        ApplicationInfo appInfo;
        String resultData = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            resultData = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getMetaData: ", e);
        }
        // Bundle.getString gives null for an absent key, and this maps it to an empty string, so
        // getChannel can switch on the result without a null check.
        if (resultData == null) {
            return "";
        }
        return resultData;
    }

    //获取渠道
    public static String getChannel(Context context) {
        //先从meta-data中读取渠道号
        String channel = getMetaData(context, CHANNEL);
        switch (channel) {
            case "meizu":
            case "xiaomi":
            case "huawei":
            case "yingyongbao":
            case "c360":
            case "baidu":
            case "wandoujia":
            case "oppo":
            case "vivo":
            case "samsung":
            case "default":
            case "devdebug":
                return channel;
            default:
                //不是已知渠道时，从kuaishou配置中获取渠道
                String channels = TurboHelper.getChannel(context);
                if (ObjectUtil.isNotEmpty(channels)) {
                    return channels;
                }
        }
        // Reached only for an unknown value that TurboHelper could not replace, so the raw
        // meta-data value, possibly empty, is returned.
        return channel;
    }

}
