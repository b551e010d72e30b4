// Stand-in for the Umeng Share SDK's com.umeng.socialize.UMShareAPI (not served by any registry
// here). This build reaches no share platform, so no share is ever waiting for an activity result
// and there is nothing to release, and a sign-in through a platform reports onStart and then
// onError, saying the platform is not available here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** No share is in flight here, so no result belongs to one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Signs in through the platform and reads its user data; no platform is reachable here. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 0, new IllegalStateException(platform + " is not available here"));
    }

    /** Nothing is held for a platform here. */
    public void release() {
    }
}
