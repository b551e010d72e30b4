/*
 * Tests the user tab's header and provides shared helpers for the other user and template tests.
 * open starts the app with a token and waits for the user tab's view. pull calls the screen's own
 * refresh listener, read by reflection. failWhileDown marks the server unavailable, then checks
 * that a pull stops the spinner and a load-more ends in Fail. The header tests cover the counts
 * and a reload, copying the ID, saving a signature and the head tap, and a user with no login.
 */
package com.quatato.xmini.ui.user

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.param.FollowParam
import com.quatato.xmini.ui.login.LoginPopup
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.AppStart.closeAllPopups
import com.quatato.xmini.ui.main.AppStart.popups
import com.quatato.xmini.ui.main.MainActivity
import com.quatato.xmini.ui.main.MainFragment
import com.quatato.xmini.ui.setting.SettingSignPopup
import com.quatato.xmini.ui.world.FeedTestSupport.click
import com.quatato.xmini.ui.world.FeedTestSupport.newUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserTabTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    @Test
    fun theHeaderShowsTheUserAPullReloadsTheCountsAndTheIdIsCopied() {
        val user = UserTabTest.open(newUser().token)
        // The expected header values come from the view model's user info as loaded at start.
        val info = App.appViewModel.userInfo.value!!
        await { user.mBinding.tvName.text.toString() == info.nickName }
        assertEquals("ID：${info.nickId} · 来自${info.city}", user.mBinding.tvInfo.text.toString())
        // A new user follows no one, so the count starts at 0.
        await { user.mBinding.tvFollowNum.text.toString() == "0" }

        // Follows user 2 directly through ApiRepository, so the screen can only show 0 -> 1 after
        // the pull.
        runBlocking { ApiRepository.follow(FollowParam(2)) }
        pull(user.mBinding.swipe)
        await { user.mBinding.tvFollowNum.text.toString() == "1" }

        click(user.mBinding.ivCopy)
        val clipboard = user.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text must be the nickId itself, and the toast must confirm the copy.
        assertEquals(info.nickId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("ID已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNewSignatureIsSavedOnTheServerAndShown() {
        val user = UserTabTest.open(newUser().token)
        click(user.mBinding.ivSignEdit)
        // single requires exactly one SettingSignPopup to be open after the edit tap.
        val popup = user.requireActivity().popups().filterIsInstance<SettingSignPopup>().single()
        popup.findViewById<EditText>(R.id.editText).setText("hello")
        click(popup.findViewById(R.id.tv_set))

        await { user.mBinding.tvSign.text.toString() == "hello" }
        // Re-reads the user from the server, so this checks the saved signature and not just the
        // label.
        assertEquals("hello", runBlocking { ApiRepository.getUserInfo() }.data.userSign)

        // The head opens the profile screen.
        click(user.mBinding.ivHead)
        val main = user.requireActivity() as MainActivity
        assertEquals(R.id.settingUserInfoFragment, main.mBinding.fcvNav.findNavController().currentDestination?.id)
    }

    @Test
    fun aGuestSeesNoUserAndTheHeadOrTheListsAskForLogin() {
        val user = UserTabTest.open("")
        assertEquals("未登录", user.mBinding.tvName.text.toString())
        // The pages' requests answered 401 bring the login popup: the user taps it away.
        user.requireActivity().closeAllPopups()
        click(user.mBinding.clFans)
        // single expects exactly one popup after the fans tap. Dismissing it leaves the head tap's
        // popup as the only one for the check below.
        user.requireActivity().popups().single().dismiss()
        click(user.mBinding.ivHead)
        assertTrue(user.requireActivity().popups().single() is LoginPopup)
    }

    companion object {
        /**
         * first throws NoSuchElementException if the nav host holds no MainFragment.
         */
        fun mainFragment(activity: MainActivity): MainFragment =
            activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .filterIsInstance<MainFragment>().first()

        /** Starts the app from the launcher with the token and opens the user tab from the bottom bar. */
        fun open(token: String): UserFragment {
            val main = AppStart.start(token).get()
            main.closeAllPopups()
            click(main.findViewById<View>(R.id.ll_user))
            val user = mainFragment(main).userFragment!!
            // The tab's fragment can exist before its view does, so callers get it only once the
            // view is created.
            await { user.view != null }
            return user
        }

        /** The user's pull: the refresh listener the screen set. */
        fun pull(swipe: SwipeRefreshLayout) {
            // mListener is a private field of SwipeRefreshLayout read by reflection. Calling
            // onRefresh directly runs the screen's reload without a touch gesture and without
            // setting isRefreshing.
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }

        /**
         * With the server down, a pull and then a load-more of the list both fail: the spinner stops,
         * pull-to-refresh is on again and load-more offers to retry.
         */
        fun failWhileDown(swipe: SwipeRefreshLayout, more: BaseLoadMoreModule) {
            // The server is down before any request starts. The finally block brings it back even
            // when an await or an assertion throws, so later tests see it up.
            server.setUnavailable(true)
            try {
                // The spinner is switched on by hand because pull() skips the gesture that would
                // show it. The await then shows that the screen's failure path stops it.
                swipe.isRefreshing = true
                pull(swipe)
                await { !swipe.isRefreshing }
                // loadMoreToLoading starts a load-more request, which must end in
                // LoadMoreStatus.Fail while the server is down.
                more.loadMoreToLoading()
                await { more.loadMoreStatus == LoadMoreStatus.Fail }
                // Pull-to-refresh must be enabled again after the failed load-more.
                assertTrue(swipe.isEnabled)
            } finally {
                server.setUnavailable(false)
            }
        }
    }
}
