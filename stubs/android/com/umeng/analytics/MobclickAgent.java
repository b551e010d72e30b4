// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (served on Maven
// Central as com.umeng.umsdk:common, but the real one sends its data to Umeng's servers, which
// this build must not reach). No analytics are gathered here, so there is nothing to save before
// the process ends.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onKillProcess(Context context) {
    }
}
