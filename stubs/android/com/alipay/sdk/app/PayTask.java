// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (served on Maven Central as
// com.alipay.sdk:alipaysdk-android, but the real one pays through the Alipay app or Alipay's
// servers, which this build must not reach). No payment can happen here: payV2 answers as a
// payment the user did not complete (resultStatus "6001"), never as paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Ignores both arguments and returns at once, where the SDK's call blocks.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available here");
        return result;
    }
}
