// Stand-in for the ByteDance GroMore SDK's com.bytedance.msdk.api.v2.GMNetworkRequestInfo (not
// served by any registry here): the ad network, app id and ad unit id a fallback splash request
// goes to.
package com.bytedance.msdk.api.v2;

public abstract class GMNetworkRequestInfo {

    private final String adNetwork;
    private final String appId;
    private final String adUnitId;

    protected GMNetworkRequestInfo(String adNetwork, String appId, String adUnitId) {
        this.adNetwork = adNetwork;
        this.appId = appId;
        this.adUnitId = adUnitId;
    }
}
