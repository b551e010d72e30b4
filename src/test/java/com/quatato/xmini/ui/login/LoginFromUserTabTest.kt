/*
 * Logs in from the user tab of a fully started, logged-out app. openLogin taps the avatar, ticks
 * the agreement and opens the phone form. askCode then asks the stub server for a code and waits
 * until the server has recorded one for that phone. The tests cover a correct code, a wrong code,
 * and the WeChat and QQ buttons, which fail in this environment.
 */
package com.quatato.xmini.ui.login

import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.ui.PanelTestSupport.click
import com.quatato.xmini.ui.PanelTestSupport.popup
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.AppStart.closeAllPopups
import com.quatato.xmini.ui.main.MainActivity
import com.quatato.xmini.ui.setting.AccountTestSupport.openUserTab
import com.quatato.xmini.ui.user.UserFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginFromUserTabTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    /** The app from its launcher, logged out, on the user tab: the login popup its head opens, ticked. */
    private fun openLogin(): Pair<UserFragment, LoginPopup> {
        val main: MainActivity = AppStart.start().get()
        main.closeAllPopups()
        val user = openUserTab(main)
        // The name field shows the logged-out label before any login.
        assertEquals("未登录", user.mBinding.tvName.text.toString())
        click(user.mBinding.ivHead)
        val popup = popup<LoginPopup>(main)
        popup.mBinding!!.run {
            // The agreement is ticked first, because the login popup refuses to log in by phone
            // without it.
            click(ivAgree)
            click(llPhone)
        }
        return user to popup
    }

    private fun askCode(popup: LoginPopup, phone: String) = popup.mBinding!!.run {
        etPhone.setText(phone)
        click(tvGetCode)
        // The request is asynchronous, so the code is read only after the stub server holds one
        // for this phone.
        await { server.smsCode(phone) != null }
    }

    @Test
    fun phoneLoginWithTheSentCodeShowsTheUserOnTheUserTab() {
        val (user, popup) = openLogin()
        val phone = "13900000911"
        askCode(popup, phone)
        popup.mBinding!!.etCode.setText(server.smsCode(phone))
        click(popup.mBinding!!.llPhoneLogin)

        // Both conditions are awaited together: the popup closes only after the login has
        // succeeded.
        await { App.appViewModel.isLoginValue() && !popup.isShow }
        // The shown name ends with the phone's last four digits, 0911 from 13900000911.
        assertEquals("手帐er0911", user.mBinding.tvName.text.toString())
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongCodeShowsTheServersMessage() {
        val (_, popup) = openLogin()
        val phone = "13900000912"
        askCode(popup, phone)
        // Putting "x" in front of the real code makes it wrong while keeping the rest of the form
        // valid.
        popup.mBinding!!.etCode.setText("x" + server.smsCode(phone))
        click(popup.mBinding!!.llPhoneLogin)

        await { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(App.appViewModel.isLoginValue())
        assertTrue(popup.isShow)
    }

    @Test
    fun weChatAndQqLoginFailuresShow() {
        val (_, popup) = openLogin()
        click(popup.mBinding!!.llWechat)
        // The failure toasts are checked right after each click, with no wait.
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast())
        click(popup.mBinding!!.llQq)
        assertEquals("QQ登录失败", ShadowToast.getTextOfLatestToast())
        assertFalse(App.appViewModel.isLoginValue())
    }
}
