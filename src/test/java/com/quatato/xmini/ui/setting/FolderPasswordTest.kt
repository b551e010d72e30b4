package com.quatato.xmini.ui.setting

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.param.FolderParam
import com.quatato.xmini.dialog.ChangePasswordPopup
import com.quatato.xmini.dialog.InitPasswordPopup
import com.quatato.xmini.dialog.SetPasswordPopup
import com.quatato.xmini.ui.PanelTestSupport
import com.quatato.xmini.ui.PanelTestSupport.click
import com.quatato.xmini.ui.PanelTestSupport.page
import com.quatato.xmini.ui.PanelTestSupport.popup
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.setting.AccountTestSupport.openUserTab
import com.quatato.xmini.ui.setting.AccountTestSupport.typeOnPad
import com.quatato.xmini.ui.user.UserHandbookListFragment
import com.quatato.xmini.ui.user.UserPageFragment
import com.quatato.xmini.ui.world.FeedTestSupport.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FolderPasswordTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    @Test
    fun aPrivateFolderAsksToSetThePasswordThenForItAndItCanBeResetByCode() {
        val phone = "13900000941"
        val token = PanelTestSupport.login(phone).token
        val folder = runBlocking {
            ApiRepository.userFolder(FolderParam(folderName = "秘密", folderType = StaticConfig.FOLDER_TYPE.TYPE_PRIVATE.value))
        }.data
        val main = AppStart.start(token = token).get()
        with(AppStart) { main.closeAllPopups() }
        openUserTab(main)
        var found: UserPageFragment? = null
        await {
            found = main.supportFragmentManager.fragments.filterIsInstance<UserPageFragment>()
                .firstOrNull { it.pageType == UserPageFragment.PAGE_BOOK && it.mBookAdapter?.data?.any { it.id == folder.id } == true }
            found != null
        }
        val books = found!!
        val list = books.mBinding.recyclerView
        settle()
        val position = books.mBookAdapter!!.data.indexOfFirst { it.id == folder.id }
        val openFolder = { click(list.findViewHolderForAdapterPosition(position)!!.itemView) }

        // No password yet: set it, then confirm it.
        openFolder()
        typeOnPad(popup<InitPasswordPopup>(main), "1357")
        val confirm = popup<InitPasswordPopup>(main)
        assertEquals("确认密码", confirm.findViewById<TextView>(R.id.tv_title).text.toString())
        typeOnPad(confirm, "1357")
        await { ShadowToast.getTextOfLatestToast() == "设置成功" }
        assertEquals("1357", runBlocking { ApiRepository.getUserInfo() }.data.bookPwd)

        // Forgotten: a code to the bound phone and a new password.
        openFolder()
        typeOnPad(popup<SetPasswordPopup>(main), "忘记密码")
        val change = popup<ChangePasswordPopup>(main)
        click(change.findViewById(R.id.tv_get_code))
        await { server.smsCode(phone) != null }
        change.findViewById<EditText>(R.id.et_code).setText(server.smsCode(phone))
        change.findViewById<EditText>(R.id.et_pwd).setText("8642")
        click(change.findViewById(R.id.tv_confirm))
        await { !change.isShow }

        // The old password is refused, the new one opens the folder.
        openFolder()
        typeOnPad(popup<SetPasswordPopup>(main), "1357")
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        openFolder()
        typeOnPad(popup<SetPasswordPopup>(main), "8642")
        assertEquals(folder.id, page<UserHandbookListFragment>(main).arguments!!.getInt("FOLDER_ID"))
    }
}
