/*
 * Receives payment results from the WX SDK: the activity hands its launching or new intent to
 * IWXAPI, which calls back onResp. A pay result shows a toast, is published as a BooleanWrapper on
 * the app view model, and closes the screen.
 */
package com.quatato.xmini.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatato.libcom.utils.ToastUtil;
import com.quatato.xmini.R;
import com.quatato.xmini.base.App;
import com.quatato.xmini.data.BooleanWrapper;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Responses of other types are ignored and leave the activity open.
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            // Only errCode 0 is reported as true; -2 shows the cancel toast and any other code
            // shows the failure toast, and both are reported as false.
            if (resp.errCode == 0) {
                ToastUtil.INSTANCE.showShort("支付成功");
                App.appViewModel.getWxPaySuccess().setValue(new BooleanWrapper(true));
            } else if (resp.errCode == -2) {
                ToastUtil.INSTANCE.showShort("取消支付");
                App.appViewModel.getWxPaySuccess().setValue(new BooleanWrapper(false));
            } else {
                ToastUtil.INSTANCE.showShort("支付失败");
                App.appViewModel.getWxPaySuccess().setValue(new BooleanWrapper(false));
            }
            finish();
        }
    }
}
