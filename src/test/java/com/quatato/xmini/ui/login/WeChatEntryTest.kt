/*
 * Delivers a successful WeChat payment response through the SDK's message channel into the app's
 * pay entry activity. That activity must show the success toast, set wxPaySuccess in the app view
 * model and finish itself.
 */
package com.quatato.xmini.ui.login

import android.os.Bundle
import android.os.Looper
import com.quatato.xmini.base.App
import com.quatato.xmini.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeChatEntryTest {

    @Test
    fun aPaymentResultFromWeChatIsToastedAndPassedOn() {
        val app = RuntimeEnvironment.getApplication()
        // WeChat answers through the SDK's own channel, which starts the app's pay entry screen.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            bundle = Bundle().also {
                // An error code of 0 marks the payment response as successful.
                PayResp().apply { errCode = 0 }.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        // The SDK call only starts an activity, so the test builds the pay entry activity itself
        // from that started intent.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
        // Idling runs the entry's handling of the response before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertTrue(App.appViewModel.wxPaySuccess.value!!.value)
        assertTrue(activity.isFinishing)
    }
}
