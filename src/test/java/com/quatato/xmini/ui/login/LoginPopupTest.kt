/*
 * Shows the login popup on a bare AppCompatActivity and checks that phone login is refused until
 * the agreement is ticked, then succeeds with the stub server's code. The first login tap must
 * show the refusal toast, leave the app logged out and keep the popup open. After the tick and a
 * pause, a second tap logs in and closes the popup.
 */
package com.quatato.xmini.ui.login

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.XPopup
import com.quatato.xmini.StubServerHook
import com.quatato.xmini.base.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginPopupTest {

    @Test
    fun phoneLoginWaitsForTheAgreementTick() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val popup = LoginPopup(activity)
        XPopup.Builder(activity).asCustom(popup).show()
        // Idling lets the popup inflate, so mBinding is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = popup.mBinding!!
        val phone = "13900000901"

        binding.llPhone.performClick()
        binding.etPhone.setText(phone)
        binding.tvGetCode.performClick()
        StubServerHook.await { StubServerHook.server.smsCode(phone) != null }
        // The code is typed only after the stub server has recorded one for this phone.
        binding.etCode.setText(StubServerHook.server.smsCode(phone))

        binding.llPhoneLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先勾选同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        assertFalse(App.appViewModel.isLoginValue())
        assertTrue(popup.isShow)

        binding.ivAgree.performClick()
        // A second tap on the same button counts only after the 600 ms guard of OnMultiClickListener.
        Thread.sleep(650)
        binding.llPhoneLogin.performClick()
        StubServerHook.await { App.appViewModel.isLoginValue() }
        assertFalse(popup.isShow)
    }
}
