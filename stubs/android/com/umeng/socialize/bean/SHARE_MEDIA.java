// Stand-in for the Umeng Share SDK's com.umeng.socialize.bean.SHARE_MEDIA (not served by any
// registry here): the share platforms the app names.
package com.umeng.socialize.bean;

/**
 * Only four of the SDK's many platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
