/*
 * Tests of the account management page. openAccount starts the app with a token, closes the
 * startup popups and walks from home's settings popup to the account page. The tests log out,
 * delete the account, and bind a phone for a guest before resetting the book password. Each result
 * is checked in the view model, in the views and on the server, through verifyToken and
 * getUserInfo.
 */
package com.quatato.xmini.ui.setting

import android.widget.EditText
import android.widget.TextView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.param.ThirdLoginParam
import com.quatato.xmini.data.param.VerifyTokenParam
import com.quatato.xmini.dialog.BindPhonePopup
import com.quatato.xmini.dialog.ChangePasswordPopup
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.ui.PanelTestSupport
import com.quatato.xmini.ui.PanelTestSupport.click
import com.quatato.xmini.ui.PanelTestSupport.page
import com.quatato.xmini.ui.PanelTestSupport.popup
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.AppStart.closeAllPopups
import com.quatato.xmini.ui.main.MainActivity
import com.quatato.xmini.ui.setting.AccountTestSupport.openUserTab
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingAccountTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    /** The app from its launcher with the token's user, through home's settings popup to 账号管理. */
    private fun openAccount(token: String): Pair<MainActivity, SettingAccountFragment> {
        // The token is stored before the start, so the app restores that user.
        val main = AppStart.start(token = token).get()
        main.closeAllPopups()
        click(AppStart.home(main)!!.mBinding.ivSetting)
        click(popup<SettingPopup>(main).mBinding!!.clManager)
        return main to page(main)
    }

    /**
     * Clicks confirm on the CurrencyPopup that is showing.
     */
    private fun confirm(main: MainActivity) = click(popup<CurrencyPopup>(main).findViewById(R.id.tv_confirm))

    /**
     * The server's code for the token: 401 once the token no longer holds.
     */
    private fun verify(token: String) = runBlocking { ApiRepository.verifyToken(VerifyTokenParam(token)) }.code

    /** A guest of the test's own (no phone bound): its token. */
    private fun guestToken(device: String): String = runBlocking {
        // A tourist login with its own thirdOpenId; each test passes a different one so the guests
        // stay apart.
        ApiRepository.thirdLogin(ThirdLoginParam(registerType = StaticConfig.REGISTER_TYPE.REGISTER_TOURIST, thirdOpenId = device))
    }.data.token

    @Test
    fun logoutReturnsToTheLoggedOutUserTab() {
        // A freshly registered user's token, so the account acted on belongs to this test alone.
        val token = AppStart.newUserToken("13900000921")
        val (main, account) = openAccount(token)
        click(account.mBinding.tvLogout)
        confirm(main)

        // Both must hold: the user is logged out and the account page has been removed.
        await { !App.appViewModel.isLoginValue() && !account.isAdded }
        assertEquals("未登录", openUserTab(main).mBinding.tvName.text.toString())
        assertEquals(401, verify(token))
    }

    @Test
    fun deletingTheAccountLogsOutAndTheServerForgetsTheUser() {
        val token = AppStart.newUserToken("13900000922")
        val (main, account) = openAccount(token)
        // The id is read before deletion, to compare with the account the phone gets afterwards.
        val id = App.appViewModel.userInfo.value!!.id
        click(account.mBinding.llLogoff)
        confirm(main)

        await { !App.appViewModel.isLoginValue() && !account.isAdded }
        assertEquals(401, verify(token))
        // The phone now opens a new account.
        assertNotEquals(id, PanelTestSupport.login("13900000922").user!!.id)
    }

    @Test
    fun aGuestBindsAPhoneThenResetsTheBookPasswordByCode() {
        // A guest has no phone, so the page shows "未绑定".
        val (main, account) = openAccount(guestToken("account-test-923"))
        assertEquals("未绑定", account.mBinding.tvBind.text.toString())
        // The password row asks for a phone first, then for the code and the new password.
        click(account.mBinding.llEdit)
        val bind = popup<BindPhonePopup>(main)
        val phone = "13900000923"
        bind.findViewById<EditText>(R.id.et_phone).setText(phone)
        click(bind.findViewById(R.id.tv_get_code))
        // The stub server records the code it sends; the test waits for it and types it in.
        await { server.smsCode(phone) != null }
        bind.findViewById<EditText>(R.id.et_code).setText(server.smsCode(phone))
        click(bind.findViewById(R.id.tv_confirm))
        // Binding succeeds once the page shows the bound number.
        await { account.mBinding.tvBind.text.toString() == phone }

        // After binding, the flow goes on to the password popup on its own.
        val change = popup<ChangePasswordPopup>(main)
        assertEquals("验证码将发送至 $phone", change.findViewById<TextView>(R.id.tv_tips).text.toString())
        click(change.findViewById(R.id.tv_get_code))
        // A new code is awaited, as this is a second request for the same phone.
        await { server.smsCode(phone) != null }
        change.findViewById<EditText>(R.id.et_code).setText(server.smsCode(phone))
        change.findViewById<EditText>(R.id.et_pwd).setText("2468")
        click(change.findViewById(R.id.tv_confirm))
        await { !change.isShow }
        // The new password is held both in the view model and on the server.
        assertEquals("2468", App.appViewModel.userInfo.value!!.bookPwd)
        assertEquals("2468", runBlocking { ApiRepository.getUserInfo() }.data.bookPwd)
        // The bind popup is closed by the end of the flow.
        assertFalse(bind.isShow)
    }
}
