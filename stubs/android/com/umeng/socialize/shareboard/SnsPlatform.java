// Stand-in for the Umeng Share SDK's com.umeng.socialize.shareboard.SnsPlatform (not served by
// any registry here): the share board entry a user picked.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    private final SHARE_MEDIA platform;

    public SnsPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
    }
}
