// Stand-in for the Umeng Share SDK's com.umeng.socialize.UMAuthListener (not served by any
// registry here): how a sign-in through a platform (WeChat, QQ) reports its outcome; onComplete
// hands over the platform's user data.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
