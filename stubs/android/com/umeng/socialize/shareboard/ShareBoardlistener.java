// Stand-in for the Umeng Share SDK's share board click callback (not served by any registry
// here): called with the platform a user picked on the board that ShareAction.open() shows.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media);
}
