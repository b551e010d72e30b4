// Stand-in for the Umeng Share SDK's com.umeng.socialize.UMShareAPI (not served by any registry
// here). This build reaches no share platform, so no share is ever waiting for an activity result
// and there is nothing to release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** No share is in flight here, so no result belongs to one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is held for a platform here. */
    public void release() {
    }
}
