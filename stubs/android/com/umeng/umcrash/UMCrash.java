// Stand-in for the Umeng crash SDK's com.umeng.umcrash.UMCrash (not served by any registry
// here): a custom error report goes to the log instead of Umeng's servers.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {

    public static void generateCustomLog(Throwable e, String type) {
        Log.e("UMCrash", type, e);
    }
}
