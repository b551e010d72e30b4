/*
 * Tests of profile editing. A phone's user is logged in and the user tab is opened; the nickname
 * and the signature are typed into popups, and the avatar goes through the picker and clip
 * activities, whose results are fed back with Robolectric. Each change is checked in the views, in
 * the view model and on the server, and for the avatar also in the bytes the server stores.
 */
package com.quatato.xmini.ui.setting

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.quatato.picturelib.utils.PermissionsConstant
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.ui.PanelTestSupport
import com.quatato.xmini.ui.PanelTestSupport.click
import com.quatato.xmini.ui.PanelTestSupport.page
import com.quatato.xmini.ui.PanelTestSupport.popup
import com.quatato.xmini.ui.edit.PicturePickerHelper
import com.quatato.xmini.ui.edit.Pictures
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.setting.AccountTestSupport.openUserTab
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingUserInfoTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    /**
     * Types the text into the popup's edit field, then taps its set button.
     */
    private fun type(popup: android.view.View, text: String) {
        popup.findViewById<EditText>(R.id.editText).setText(text)
        click(popup.findViewById(R.id.tv_set))
    }

    @Test
    fun theProfilePageChangesNicknameAndAvatar() {
        val main = PanelTestSupport.start("13900000931").get()
        click(openUserTab(main).mBinding.ivHead)
        val profile = page<SettingUserInfoFragment>(main)

        click(profile.mBinding.llNickname)
        val name = popup<SettingNamePopup>(main)
        type(name, "新的昵称")
        await { profile.mBinding.tvNickname.text.toString() == "新的昵称" }
        // The server holds the new nickname too.
        assertEquals("新的昵称", runBlocking { ApiRepository.getUserInfo() }.data.nickName)

        // The avatar: a photo picked, cut in the avatar mode, uploaded and sent with updateInfo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionsConstant.PERMISSIONS_EXTERNAL)
        click(profile.mBinding.llHead)
        // The picker is started for a result, which is answered below with one selected photo.
        val pick = shadowOf(main).nextStartedActivityForResult
        val photo = Pictures.photo("head.jpg", 60, 60)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS, arrayListOf(photo)))
        val clip = shadowOf(main).nextStartedActivityForResult
        // The picker's result starts the clip activity with the avatar title.
        assertEquals(PicturePickerHelper.CLIP_TITLE_HEAD, clip.intent.getStringExtra("mTitle"))
        // The clip's answer comes back with REQUEST_CORP_CODE as its result code and the photo
        // path in "picture".
        shadowOf(main).receiveResult(clip.intent, PicturePickerHelper.REQUEST_CORP_CODE, Intent().putExtra("picture", photo))
        // Upload and update take longer, so the wait is 20 s until the avatar path contains
        // "/head_".
        await(20_000) { App.appViewModel.userInfo.value!!.avatar.contains("/head_") }
        val avatar = App.appViewModel.userInfo.value!!.avatar
        assertEquals(avatar, runBlocking { ApiRepository.getUserInfo() }.data.avatar)
        // The server stores the uploaded bytes unchanged.
        assertArrayEquals(File(photo).readBytes(), server.`object`(avatar))
    }

    @Test
    fun aNewSignatureShowsOnTheUserTabOnceThePopupCloses() {
        val main = PanelTestSupport.start("13900000932").get()
        val user = openUserTab(main)
        click(user.mBinding.ivSignEdit)
        val sign = popup<SettingSignPopup>(main)
        // An empty signature is refused with a toast and the popup stays open.
        type(sign, "")
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(sign.isShow)

        // A second tap on the same button counts only after the 600 ms guard of OnMultiClickListener.
        Thread.sleep(650)
        type(sign, "今天也要写手帐")
        // The popup closes and the user tab shows the new signature.
        await { !sign.isShow && user.mBinding.tvSign.text.toString() == "今天也要写手帐" }
        assertEquals("今天也要写手帐", runBlocking { ApiRepository.getUserInfo() }.data.userSign)
    }
}
