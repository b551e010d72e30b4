// Stand-in for the ByteDance GroMore SDK's com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo
// (not served by any registry here): a request to the Pangle network.
package com.bytedance.msdk.adapter.pangle;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class PangleNetworkRequestInfo extends GMNetworkRequestInfo {

    public PangleNetworkRequestInfo(String appId, String adUnitId) {
        super("pangle", appId, adUnitId);
    }
}
