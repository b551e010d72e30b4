package com.quatato.xmini.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import cn.hutool.core.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用商店相关工具类
 */
public class UpdateUtils {
    public static String wandoujia = "com.wandoujia.phoenix2";    // 豌豆荚
    public static String huawei = "com.huawei.appmarket"; // 华为应用商店
    public static String xiaomi = "com.xiaomi.market";    // 小米应用商店
    public static String yingyongbao = "com.tencent.android.qqdownloader"; // 腾讯应用宝
    public static String c360 = "com.qihoo.appstore"; // 360应用商店
    public static String oppo1 = "com.oppo.market"; // OPPO应用商店
    public static String oppo2 = "com.heytap.market"; // OPPO应用商店
    public static String vivo = "com.bbk.appstore"; // vivo应用商店
    public static String baidu = "com.baidu.appsearch"; // 百度应用商店
    public static String meizu = "com.meizu.mstore"; // 魅族应用商店

    /**
     * 打开应用商店
     */
    public static boolean launchAppDetail(Context ctx, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return false;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // An empty marketPkg leaves the intent unpinned, so the system resolves it among all
            // apps that handle market URIs.
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            // NEW_TASK lets startActivity work when ctx is not an Activity, such as an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ctx.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after any exception, including ActivityNotFoundException when nothing handles
        // the URI.
        return false;
    }

    /** 获取手机上已安装的应用商店的包名 */
    public static String getStorePackageName(Context context, String channel){
        String packStore = "";
        // Unmapped channels leave packStore empty. The channel with two candidate packages, oppo1
        // and oppo2, is matched inside the loop instead.
        switch (channel){
            case "yingyongbao":
                packStore = yingyongbao;
                break;
            case "wandoujia":
                packStore = wandoujia;
                break;
            case "huawei":
                packStore = huawei;
                break;
            case "baidu":
                packStore = baidu;
                break;
            case "vivo":
                packStore = vivo;
                break;
            case "xiaomi":
                packStore = xiaomi;
                break;
            case "c360":
                packStore = c360;
                break;
            case "meizu":
                packStore = meizu;
                break;
        }

        boolean bool = false;
        PackageManager packageManager = context.getPackageManager();
        // On Android 11 and later this list is filtered by package visibility, so it holds only
        // packages visible to this app.
        List<PackageInfo> allApps = packageManager.getInstalledPackages(0);
        if (allApps != null) {
            for (int i = 0; i < allApps.size(); i++) {
                PackageInfo packageInfo = allApps.get(i);
                String packageName = packageInfo.packageName;
                // A mapped store matches only its own package. For the two-package channel,
                // whichever of oppo1 or oppo2 comes first in the installed list wins. Any other
                // channel never matches here.
                if (!ObjectUtil.isEmpty(packStore)){
                    if (packStore.equals(packageName)){
                        bool = true;
                        break;
                    }
                } else if ("oppo".equals(channel)){
                    if (oppo1.equals(packageName)){
                        bool = true;
                        packStore = oppo1;
                        break;
                    } else if (oppo2.equals(packageName)){
                        bool = true;
                        packStore = oppo2;
                        break;
                    }
                }
            }
        }

        // The fallback walks installed packages in list order, not in knownAppStores order, so it
        // returns the first known store it meets on the device.
        if (!bool){
            List<String> knownAppStores = new ArrayList<>();
            knownAppStores.add(yingyongbao);
            knownAppStores.add(c360);
            knownAppStores.add(baidu);
            knownAppStores.add(xiaomi);
            knownAppStores.add(wandoujia);
            knownAppStores.add(huawei);
            knownAppStores.add(oppo1);
            knownAppStores.add(oppo2);
            knownAppStores.add(vivo);
            knownAppStores.add(meizu);
            //查找已安装的其他应用商店
            for (int i = 0; i < allApps.size(); i++) {
                PackageInfo packageInfo = allApps.get(i);
                String packageName = packageInfo.packageName;
                for (String string : knownAppStores){
                    if(string.equals(packageName)) {
                        bool = true;
                        packStore = string;
                        break;
                    }
                }
                // The inner break only leaves the store loop; this one ends the outer scan.
                if (bool){
                    break;
                }
            }
        }

        // packStore can be set without bool only for a mapped channel whose store is missing and
        // for which no fallback store was found, so it is returned only on a confirmed match.
        if (bool){
            return packStore;
        }
        return "";
    }
}
