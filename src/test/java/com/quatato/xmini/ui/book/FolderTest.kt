/*
 * Robolectric tests for the user tab's handbook folders: creating a folder with a picked and
 * cropped cover, renaming, deleting, opening public and private folders, and setting, checking and
 * resetting the folder password. Each test goes through folders(), which logs a user in, runs an
 * optional seeding lambda against the server, starts the launcher and waits on the book page. When
 * that wait ends, tile 0 is the create tile and tile 1 is the first server folder. The helpers
 * seed and verify server state through ApiRepository inside runBlocking, apart from the UI, so
 * each assertion checks what was actually stored rather than what the screen shows.
 */
package com.quatato.xmini.ui.book

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.quatato.picturelib.utils.PermissionsConstant
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.HandbookFolderDo
import com.quatato.xmini.data.param.FolderParam
import com.quatato.xmini.data.param.HandbookParam
import com.quatato.xmini.data.param.UpdateInfoParam
import com.quatato.xmini.dialog.ChangePasswordPopup
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.dialog.InitPasswordPopup
import com.quatato.xmini.dialog.SetPasswordPopup
import com.quatato.xmini.ui.PanelTestSupport
import com.quatato.xmini.ui.PanelTestSupport.page
import com.quatato.xmini.ui.edit.PictureClipActivity
import com.quatato.xmini.ui.edit.PicturePickerActivity
import com.quatato.xmini.ui.edit.PicturePickerHelper
import com.quatato.xmini.ui.edit.Pictures
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.MainActivity
import com.quatato.xmini.ui.user.UserHandbookListFragment
import com.quatato.xmini.ui.user.UserFragment
import com.quatato.xmini.ui.user.UserPageFragment
import com.quatato.xmini.ui.world.FeedTestSupport.click
import com.quatato.xmini.ui.world.FeedTestSupport.popup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FolderTest {

    /**
     * Runs after every test so that a popup still queued by one test cannot appear in the next.
     */
    @After
    fun tearDown() = AppStart.resetPopupQueue()

    /** The launcher with the phone's user, then the user tab up to its folder list ("create" tile first). */
    private fun folders(phone: String, setUp: () -> Unit = {}): Pair<MainActivity, UserPageFragment> {
        // Login comes first, so the ApiRepository calls made in setUp act as this user.
        PanelTestSupport.login(phone)
        // Seeding happens before the launcher starts, so the first folder fetch already returns
        // the seeded folders.
        setUp()
        val main = PanelTestSupport.start(phone).get()
        PanelTestSupport.press(main, R.id.ll_user)
        var page: UserPageFragment? = null
        // Polls until a UserPageFragment of type PAGE_BOOK with a view exists and holds one create
        // tile plus one tile per server folder. For example, one seeded folder gives 2 items.
        await {
            page = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<UserPageFragment>()?.firstOrNull { it.pageType == UserPageFragment.PAGE_BOOK && it.view != null }
            (page?.mBookAdapter?.itemCount ?: 0) == 1 + serverFolders().size
        }
        // The wait condition can only hold with page set, so the !! here only unwraps it.
        return main to page!!
    }

    private fun serverFolders() = runBlocking { ApiRepository.getUserFolder() }.data

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
     * turns that into a test failure.
     */
    private fun tile(page: UserPageFragment, position: Int): View =
        page.mBinding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    /** A folder of the logged-in user on the server with one saved handbook in it. */
    private fun folderWithHandbook(name: String, type: Int): HandbookFolderDo {
        // The tests use type 1 for a public folder and type 2 for a private one.
        val folder = runBlocking { ApiRepository.userFolder(FolderParam(folderName = name, folderType = type)) }.data
        runBlocking {
            ApiRepository.addText(HandbookParam(draft = 1, folderId = folder.id, title = "$name 1",
                contentUrl = "template/t1/temp.json", textCoverUrl = "img/cover_1.png"))
        }
        return folder
    }

    private fun createBook(main: MainActivity): CreateBookFragment {
        // Waits until the cover list holds more than the first tile, so the tiles the tests tap
        // and read are loaded.
        val create = page<CreateBookFragment>(main)
        await { create.mAdapter.itemCount > 1 }
        return create
    }

    /** Digits typed on the number pad of a password popup. */
    private fun type(popup: View, digits: String) {
        // Each row of the number pad is a ViewGroup of TextView keys, and the rows are flattened
        // into one key list.
        val keys = popup.findViewById<ViewGroup>(R.id.num_panel).children
            .flatMap { (it as ViewGroup).children }.filterIsInstance<TextView>().toList()
        // Each character is matched against a key's text, and first throws if no key shows that
        // character.
        for (digit in digits) keys.first { it.text == "$digit" }.performClick()
        await { true }
    }

    @Test
    fun aNewPrivateFolderWithAPickedCoverIsListedAndAsksForThePasswordBeforeItOpens() {
        val (main, page) = folders("13900080001")
        click(tile(page, 0))
        val create = createBook(main)

        // The first cover tile launches the picker, so the external storage permissions are
        // granted before it is tapped.
        shadowOf(App.app).grantPermissions(*PermissionsConstant.PERMISSIONS_EXTERNAL)
        click(create.mBinding.rvBook.findViewHolderForAdapterPosition(0)!!.itemView)
        // The picker is checked, then its result (the selected photo) is fed back, which in turn
        // starts the crop screen.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(PicturePickerActivity::class.java.name, pick.intent.component!!.className)
        val photo = Pictures.photo("folder.jpg", 30, 40)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS, arrayListOf(photo)))
        val clip = shadowOf(main).nextStartedActivityForResult
        assertEquals(PictureClipActivity::class.java.name, clip.intent.component!!.className)
        // The crop result is delivered with REQUEST_CORP_CODE as its result code, together with
        // the cropped picture's path.
        shadowOf(main).receiveResult(clip.intent, PicturePickerHelper.REQUEST_CORP_CODE, Intent().putExtra("picture", photo))
        // The tile selected in the cover adapter now carries the local path of the picked photo.
        assertEquals(photo, create.mAdapter.getItem(create.mAdapter.selectIndex).localPath)

        create.mBinding.etTitle.setText("日记")
        click(create.mBinding.ivPrivate)
        click(create.mBinding.tvFinish)
        // No folder password yet: one is set first.
        type(popup<SetPasswordPopup>(main)!!, "2468")
        // Waits up to 20 s because saving includes uploading the cover.
        await(20_000) { App.appViewModel.bookList.value!!.firstOrNull()?.folderName == "日记" }
        val folder = serverFolders()[0]
        assertEquals(listOf("日记", "2"), listOf(folder.folderName, "${folder.folderType}"))
        // The bytes stored on the server under folderCoverUrl must match the local photo exactly.
        assertArrayEquals(File(photo).readBytes(), server.`object`(folder.folderCoverUrl))
        // The password typed into the popup is saved on the user's profile as bookPwd.
        assertEquals("2468", runBlocking { ApiRepository.getUserInfo() }.data.bookPwd)

        // The book page now holds the create tile plus the new folder.
        await { page.mBookAdapter!!.itemCount == 2 }
        click(tile(page, 1))
        // A wrong code gives a toast, and the folder is not opened.
        type(popup<SetPasswordPopup>(main)!!, "1357")
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        // The folder is tapped again, and with the right code it opens its handbook list, titled
        // with the folder's name.
        click(tile(page, 1))
        type(popup<SetPasswordPopup>(main)!!, "2468")
        assertEquals("日记", page<UserHandbookListFragment>(main).mBinding.toolbar.title)
    }

    @Test
    fun aFolderIsRenamedAndMadePrivateFromItsSettings() {
        // Seeds a public folder and an existing folder password, so that making the folder private
        // later asks for nothing.
        val (main, page) = folders("13900080002") {
            folderWithHandbook("旧名", 1)
            runBlocking { ApiRepository.updateInfo(UpdateInfoParam().apply { bookPwd = "1234" }) }
        }
        // The settings icon on a folder tile opens CreateBookFragment filled with that folder's
        // data.
        click(tile(page, 1).findViewById(R.id.iv_setting))
        val edit = createBook(main)
        assertEquals("旧名", edit.mBinding.etTitle.text.toString())
        // An empty title is refused with a toast and nothing is saved.
        edit.mBinding.etTitle.setText("")
        click(edit.mBinding.tvFinish)
        assertEquals("请输入手帐本名称哦", ShadowToast.getTextOfLatestToast())

        edit.mBinding.etTitle.setText("新名")
        click(edit.mBinding.ivPrivate)
        Thread.sleep(600) // the finish button drops a second tap within 600 ms of the wall clock
        click(edit.mBinding.tvFinish)
        // The user has a folder password: no popup, the folder is saved at once.
        await { App.appViewModel.bookList.value!![0].folderName == "新名" }
        // No SetPasswordPopup appears because the user already has a password.
        assertNull(popup<SetPasswordPopup>(main))
        val folder = serverFolders()[0]
        assertEquals(listOf("新名", "2"), listOf(folder.folderName, "${folder.folderType}"))
    }

    @Test
    fun aDeletedFolderTakesItsHandbooksWithIt() {
        // The folder is assigned inside the seeding lambda so that its id can be used after the
        // launcher starts.
        var folder: HandbookFolderDo? = null
        val (main, page) = folders("13900080003") { folder = folderWithHandbook("要删", 1) }
        // The handbook's id is read before the delete so that the test can look it up afterwards.
        val handbook = runBlocking { ApiRepository.getUserText(1, folder!!.id, 1, 20) }.data[0]
        click(tile(page, 1).findViewById(R.id.iv_setting))
        val edit = createBook(main)
        // With no cover models from the server, the folder's own cover follows the custom-cover tile.
        edit.mViewModel.folderList.value = listOf()
        assertEquals(-1, edit.mAdapter.getItem(1).id)
        // The right toolbar button deletes the folder, after confirmation in a CurrencyPopup.
        click(edit.mBinding.toolbar.findViewById(R.id.ll_right_1))
        click(popup<CurrencyPopup>(main)!!.findViewById(R.id.tv_confirm))
        await { App.appViewModel.bookList.value!!.isEmpty() }
        assertEquals(listOf<HandbookFolderDo>(), serverFolders())
        // A 404 for the handbook shows that it was removed along with its folder.
        assertEquals(404, runBlocking { ApiRepository.getTextInfo(handbook.id) }.code)
    }

    @Test
    fun aPublicFolderOpensOnItsHandbooks() {
        val (main, page) = folders("13900080004") { folderWithHandbook("公开本", 1) }
        click(tile(page, 1))
        val list = page<UserHandbookListFragment>(main)
        assertEquals("公开本", list.mBinding.toolbar.title)
        // The handbook list loads asynchronously, so the test waits for its data before reading
        // the row.
        await { list.mAdapter.data.map { it.title } == listOf("公开本 1") }
        assertEquals("公开本 1", list.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tv_tittle).text.toString())
    }

    @Test
    fun aPrivateFolderWithoutPasswordHasOneSetTwiceFirst() {
        val (main, page) = folders("13900080005") { folderWithHandbook("私密", 2) }
        click(tile(page, 1))
        // Two different entries are refused with a toast, and no password reaches the server.
        type(popup<InitPasswordPopup>(main)!!, "1111")
        type(popup<InitPasswordPopup>(main)!!, "2222")
        assertEquals("两次输入密码不一至，请重试", ShadowToast.getTextOfLatestToast())
        // A null bookPwd counts as empty.
        assertEquals("", runBlocking { ApiRepository.getUserInfo() }.data.bookPwd ?: "")

        // A fresh tap starts the two-step entry over again.
        click(tile(page, 1))
        type(popup<InitPasswordPopup>(main)!!, "1212")
        type(popup<InitPasswordPopup>(main)!!, "1212")
        await { ShadowToast.getTextOfLatestToast() == "设置成功" }
        assertEquals("1212", runBlocking { ApiRepository.getUserInfo() }.data.bookPwd)
        // Setting the password does not open the folder: no UserHandbookListFragment is attached.
        assertNull(main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<UserHandbookListFragment>().firstOrNull())
    }

    @Test
    fun aForgottenFolderPasswordIsResetByAnSmsCode() {
        val phone = "13900080006"
        val (main, page) = folders(phone) {
            folderWithHandbook("锁住", 2)
            runBlocking { ApiRepository.updateInfo(UpdateInfoParam().apply { bookPwd = "9999" }) }
        }
        click(tile(page, 1))
        // The forgot-password key sits among the digits of the number pad and opens a
        // ChangePasswordPopup.
        click(popup<SetPasswordPopup>(main)!!.findViewById<ViewGroup>(R.id.num_panel).children
            .flatMap { (it as ViewGroup).children }.first { (it as TextView).text == "忘记密码" })
        val change = popup<ChangePasswordPopup>(main)!!
        click(change.findViewById(R.id.tv_get_code))
        // Waits until the server has recorded an SMS code for the phone, then types that code into
        // the popup.
        await { server.smsCode(phone) != null }
        change.findViewById<EditText>(R.id.et_code).setText(server.smsCode(phone))
        change.findViewById<EditText>(R.id.et_pwd).setText("4321")
        click(change.findViewById(R.id.tv_confirm))
        await { ShadowToast.getTextOfLatestToast() == "修改成功" }
        assertEquals("4321", runBlocking { ApiRepository.getUserInfo() }.data.bookPwd)

        click(tile(page, 1))
        // Only the new password, set through the SMS code, opens the folder now.
        type(popup<SetPasswordPopup>(main)!!, "4321")
        assertEquals("锁住", page<UserHandbookListFragment>(main).mBinding.toolbar.title)
    }
}
