/*
 * Tests the template gallery against the test server. It is reached through the bottom bar's add
 * button, or by setting homeTabSelect to 5. openGallery starts the app, closes the startup popups,
 * opens the gallery and waits until the first TemplatePageFragment lists more than one item, so at
 * least one server template follows the tile at position 0. The tests check the tabs and the list
 * order, and recovery from a failed load through UserTabTest.failWhileDown. They also check that
 * tile 0 requires a login before it opens a blank board, and that a template is downloaded with
 * its art before the editor starts.
 */
package com.quatato.xmini.ui.template

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.quatato.drawingboard.BoardParams
import com.quatato.drawingboard.entity.TemplateData
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.data.bean.AppUserLoginDto
import com.quatato.xmini.ui.edit.EditActivity
import com.quatato.xmini.ui.login.LoginPopup
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.AppStart.closeAllPopups
import com.quatato.xmini.ui.main.AppStart.popups
import com.quatato.xmini.ui.main.MainActivity
import com.quatato.xmini.ui.user.UserTabTest
import com.quatato.xmini.utils.FileUtil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TemplateGalleryTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    /** The fragments the nav host holds (the gallery) and those they hold (through its pager, the pages). */
    private inline fun <reified F : Fragment> MainActivity.hosted(): F? =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<F>().firstOrNull()

    /** The launcher, then "+" of the bottom bar, up to the first page's templates shown. */
    private fun openGallery(token: String = ""): Pair<MainActivity, TemplatePageFragment> {
        val main = AppStart.start(token).get()
        // Startup popups are closed first, so later checks on popups() see only the ones the
        // test's own taps bring up.
        main.closeAllPopups()
        main.findViewById<View>(R.id.ll_add).performClick()
        var page: TemplatePageFragment? = null
        // hosted looks two levels down because the pages live in the child manager of the
        // gallery's pager. page is reassigned on every poll until one holds data.
        await { page = main.hosted(); (page?.templateAdapter?.itemCount ?: 0) > 1 }
        return main to page!!
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
     * then makes the test fail at the tap.
     */
    private fun tap(page: TemplatePageFragment, position: Int) =
        page.mBinding.rvList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun theGalleryShowsTheServersTemplatesOfEachCategoryAfterTheBlankTile() {
        val (main, page) = openGallery()
        val tabs = main.hosted<TemplateFragment>()!!.mBinding.tabItem
        // The server data has a single category, so exactly one tab is expected.
        assertEquals(1, tabs.tabCount)
        assertEquals("日常", tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tv_tittle).text)
        assertEquals(71, page.pageType)
        // The entry with id -99 comes first, ahead of the server's templates 701 and 702, in that
        // order.
        assertEquals(listOf(-99, 701, 702), page.templateAdapter!!.data.map { it.id })
        // Position 1 is the first server template, so its title view shows that template's name.
        assertEquals("春日模板", page.mBinding.rvList.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.tv_tittle).text)
    }

    @Test
    fun aPageThatFailsToLoadStopsTheSpinnerAndLetsTheUserTryAgain() {
        val (_, page) = openGallery()
        // The gallery's swipe layout and its adapter's load-more module go to the shared failure
        // check.
        UserTabTest.failWhileDown(page.mBinding.swipe, page.templateAdapter!!.loadMoreModule)
    }

    @Test
    fun theBlankTileAsksALoggedOutUserToLogInAndOpensTheEditorOnceLoggedIn() {
        // Storage permissions are granted up front. After login, the editor is expected to start
        // straight from the tap.
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (main, page) = openGallery()
        tap(page, 0)
        assertTrue(main.popups().any { it is LoginPopup })
        // nextStartedActivity removes the intent it returns, so null here means the logged-out tap
        // started no activity.
        assertNull(shadowOf(main).nextStartedActivity)

        main.popups().forEach { it.dismiss() }
        // Logs in by handing the view model a fresh user's token, without going through the login
        // screen. The same page is then tapped again without reopening the gallery.
        App.appViewModel.onLoginSuccess(AppUserLoginDto(AppStart.newUserToken("13900070001")))
        tap(page, 0)
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(EditActivity::class.java.name, editor.component!!.className)
        // isBlank on the BoardParams passed as "KEY_PARAMS" is true for tile 0, while the template
        // test below expects false.
        assertTrue(editor.getParcelableExtra<BoardParams>("KEY_PARAMS")!!.isBlank)
    }

    @Test
    fun aTemplateIsDownloadedWithItsArtAndThenOpenedInTheEditor() {
        // Aria checks INTERNET too, which an installed app holds from its manifest.
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET)
        // Starts logged in as a new user, because the download path is expected to run without the
        // login prompt.
        val main = AppStart.start(AppStart.newUserToken("13900070002")).get()
        main.closeAllPopups()
        // The home screen's other way in: homeTabSelect 5.
        App.appViewModel.homeTabSelect.value = 5
        var page: TemplatePageFragment? = null
        await { page = main.hosted(); (page?.templateAdapter?.itemCount ?: 0) > 1 }
        // Removes any folder left from earlier runs for template 701, so the tap has to download
        // the files instead of reusing them.
        File("${FileUtil.templatePath}701").deleteRecursively()

        tap(page!!, 1)
        // Uses a 20-second timeout because the JSON and the art are both downloaded first.
        // peekNextStartedActivity leaves the intent queued for the nextStartedActivity call below.
        await(20_000) { shadowOf(main).peekNextStartedActivity() != null }
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(EditActivity::class.java.name, editor.component!!.className)
        assertFalse(editor.getParcelableExtra<BoardParams>("KEY_PARAMS")!!.isBlank)
        // The file downloaded is rewritten to point at the art downloaded beside it.
        val saved = Gson().fromJson(File("${FileUtil.templatePath}701/temp.json").readText(), TemplateData::class.java)
        // single demands exactly one view of type 2 in the saved template.
        val picture = saved.views.single { it.type == 2 }
        // The local file must match, byte for byte, the server's object for the view's imageUrl.
        // This shows that resLocalPath points at the downloaded copy.
        assertArrayEquals(server.`object`(picture.imageUrl), File(picture.resLocalPath).readBytes())
    }
}
