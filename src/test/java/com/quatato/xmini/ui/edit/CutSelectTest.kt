/*
 * Robolectric tests for CutSelectActivity opened on a local photo. They cover the daily body-cut
 * quota (10 for a VIP user, 3 otherwise), the refusal once the quota is used up, the ad prompt
 * shown to a user without VIP, and the free cut whose path is handed back to the caller. open()
 * logs a user in with the SMS code the server records, can make the user VIP, and starts the
 * activity with the photo in PICTURE. Native graphics mode gives the photo and cut bitmaps real
 * pixels.
 */
package com.quatato.xmini.ui.edit

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.param.PhoneLoginParam
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutSelectTest {

    @Before
    fun bindings() = Pictures.assumeBindings()

    private val photo = Pictures.photo("body.jpg", 300, 400)

    /** Logs in with the phone and opens the cut choice on the photo. */
    private fun open(phone: String, vip: Boolean): CutSelectActivity {
        val app = App.appViewModel
        app.getCode(phone)
        await { server.smsCode(phone) != null }
        // Logs in straight through the API with the recorded code, and then passes the result to
        // onLoginSuccess as the app's own login would.
        val login = runBlocking { ApiRepository.phoneLogin(PhoneLoginParam(phone, server.smsCode(phone)!!)) }.data
        app.onLoginSuccess(login)
        if (vip) {
            // After the server marks the user VIP, the profile is refreshed and the test waits for
            // isVip, so the activity starts with VIP already known.
            server.setVip(login.user!!.id, 30)
            app.refreshUserInfo()
            await { app.isVip }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CutSelectActivity::class.java).putExtra("PICTURE", photo)
        return Robolectric.buildActivity(CutSelectActivity::class.java, intent).setup().get()
    }

    private fun people(activity: CutSelectActivity) = activity.findViewById<TextView>(R.id.tv_people)

    /**
     * Reads the content text of whatever popup is on the window, or null if none is shown.
     */
    private fun popupText(activity: CutSelectActivity) =
        activity.window.decorView.findViewById<TextView>(R.id.tv_content)?.text?.toString()

    @Test
    fun bodyCutWorksUntilTheQuotaIsUsedUpAndIsThenRefused() {
        val activity = open("13900001301", vip = true)
        await { people(activity).text == "人像抠图（10/10）" }
        // Each of the 10 taps lowers the counter by one, from 9 down to 0, and starts
        // BodyCutActivity for a result with BODY_CUT_CODE.
        for (left in 9 downTo 0) {
            Thread.sleep(600)
            people(activity).performClick()
            await { people(activity).text == "人像抠图（$left/10）" }
            val bodyCut = shadowOf(activity).nextStartedActivityForResult
            assertEquals(BodyCutActivity.BODY_CUT_CODE, bodyCut.requestCode)
            // the server's stand-in hands back the uploaded picture
            assertArrayEquals(File(photo).readBytes(), URL(bodyCut.intent.getStringExtra("CUT_URL")).readBytes())
        }
        Thread.sleep(600)
        people(activity).performClick()
        // The main looper is idled so the refusal popup is shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("今日使用次数已达上限，明天再来吧～", popupText(activity))
        // No cut screen is started once the quota is spent.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun withoutVipTheRewardAdMustPlayAndTheStandInPlaysNone() {
        val activity = open("13900001302", vip = false)
        await { people(activity).text == "人像抠图（3/3）" }
        people(activity).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("人像一键抠图，需要观看广告或成为VIP才能使用", popupText(activity))
        // Declining the popup leads to the ad, which fails to load here, so a toast shows and no
        // cut screen starts.
        activity.window.decorView.findViewById<View>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("广告加载失败，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aFreeCutComesBackToTheEditorWithItsPath() {
        val activity = open("13900001303", vip = false)
        activity.findViewById<View>(R.id.tv_free).performClick()
        val freeCut = shadowOf(activity).nextStartedActivityForResult
        assertEquals(photo, freeCut.intent.getStringExtra("PICTURE"))
        // The free cut's result code and path come back as the activity's own result, unchanged.
        shadowOf(activity).receiveResult(freeCut.intent, FreeCutActivity.FREE_CUT_CODE, Intent().putExtra("PIC_PATH", "/cut.png"))
        assertEquals(FreeCutActivity.FREE_CUT_CODE, shadowOf(activity).resultCode)
        assertEquals("/cut.png", shadowOf(activity).resultIntent.getStringExtra("PIC_PATH"))
    }
}
