/*
 * Checks a set of runtime permissions and, when they are refused, offers to open the app's system
 * settings page where the user can grant them by hand. judgePermission gives the check, and
 * toAppSetting is the fallback once a request has been turned down.
 */
package com.quatato.picturelib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class PermissionsUtils {

    /**
     * True when every permission is granted.
     */
    public static boolean judgePermission(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted; an empty array yields true.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks with msg whether to open the app's system settings page, where the user can grant the
     * permission by hand.
     */
    public static void toAppSetting(final Activity activity, String msg) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI makes the settings screen open on this app's own details
                    // page rather than on a list of apps.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .show();
    }
}
