/*
 * Builds a Pangle network request from a fixed app id and ad unit id and returns it as the generic
 * GM request type.
 */
package com.quatato.gmorelib.util;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class SplashUtils {

    public static GMNetworkRequestInfo getGMNetworkRequestInfo() {
        PangleNetworkRequestInfo info = new PangleNetworkRequestInfo("YOUR_PANGLE_APP_ID", "YOUR_PANGLE_AD_UNIT_ID");
        return info;
    }

}
