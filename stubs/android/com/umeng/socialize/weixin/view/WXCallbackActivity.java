// Stand-in for the Umeng Share SDK's com.umeng.socialize.weixin.view.WXCallbackActivity (not
// served by any registry here): the screen WeChat returns to after a share or login. This build
// reaches no WeChat, so nothing is waiting for an answer and the screen closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
