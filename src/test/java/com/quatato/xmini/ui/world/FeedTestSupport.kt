package com.quatato.xmini.ui.world

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.AppUserLoginDto
import com.quatato.xmini.data.param.CodeParam
import com.quatato.xmini.data.param.FolderParam
import com.quatato.xmini.data.param.HandbookParam
import com.quatato.xmini.data.param.PhoneLoginParam
import com.quatato.xmini.data.StaticConfig
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric

/** Users, handbooks and screens for the world, detail, comment and other-user tests. */
object FeedTestSupport {

    private var phones = 13700000000L + (System.nanoTime() % 1000) * 1000

    /** A new user registered by SMS login; not logged in in the app. */
    fun newUser(): AppUserLoginDto {
        val phone = (++phones).toString()
        runBlocking { ApiRepository.getSmsCode(CodeParam(phone)) }
        return runBlocking { ApiRepository.phoneLogin(PhoneLoginParam(phone, server.smsCode(phone)!!)) }.data
    }

    /** Logs the app in as the user (a new one by default), with the task list MainActivity loads. */
    fun login(user: AppUserLoginDto = newUser()): AppUserLoginDto {
        App.appViewModel.onLoginSuccess(user)
        App.appViewModel.taskInfo.value = runBlocking { ApiRepository.taskAllList() }.data
        return user
    }

    /** Logs in a seeded user by token (Bob, "test-token-2", is an official). */
    fun loginToken(token: String): AppUserLoginDto {
        login(AppUserLoginDto(token))
        App.appViewModel.userInfo.value = runBlocking { ApiRepository.getUserInfo() }.data
        return AppUserLoginDto(token, user = App.appViewModel.userInfo.value)
    }

    /** Runs calls with another user's token, then the app's own again. */
    fun <T> asUser(token: String, block: suspend () -> T): T {
        val own = com.quatato.libcom.http.RetrofitManager.TOKEN
        com.quatato.libcom.http.RetrofitManager.TOKEN = "Bearer $token"
        try {
            return runBlocking { block() }
        } finally {
            com.quatato.libcom.http.RetrofitManager.TOKEN = own
        }
    }

    /** Publishes square handbooks as the logged-in user; returns their ids. */
    fun publish(count: Int, title: String = "test"): List<Int> {
        val folder = runBlocking { ApiRepository.userFolder(FolderParam(folderName = "f", folderType = 1)) }.data
        return (1..count).map {
            runBlocking {
                ApiRepository.addText(HandbookParam(draft = 1, folderId = folder.id, isSquare = 1, title = "$title$it",
                    contentUrl = "template/t1/temp.json", textCoverUrl = "img/cover_1.png"))
            }
            runBlocking { ApiRepository.getSquare(1, 1, 1) }.data[0].id
        }
    }

    /** The world tab with the page of the tab at [index] (0 recommend, 1 latest, 2 hot, 3 follow) showing. */
    fun openTab(activity: AppCompatActivity, index: Int): WorldPageFragment {
        val world = WorldFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, world).commitNow()
        // The user lands on the first tab, then picks one.
        await { world.fragments.isNotEmpty() }
        world.mBinding.tabItem.getTabAt(index)!!.select()
        await { world.fragments.any { it.pageType == StaticConfig.WORLD_TAB[index].id && it.view != null } }
        return world.fragments.first { it.pageType == StaticConfig.WORLD_TAB[index].id }
    }

    /** The card view of the page at the position (laid out). */
    fun card(page: WorldPageFragment, position: Int): View {
        page.mBinding.vp2WorldPage.setCurrentItem(position, false)
        settle()
        val list = page.mBinding.vp2WorldPage.getChildAt(0) as RecyclerView
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Lets posted work and a few frames run. */
    fun settle() {
        repeat(5) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
    }

    fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    fun <T : DialogFragment> show(activity: AppCompatActivity, dialog: T): T {
        dialog.show(activity.supportFragmentManager, "test")
        await { dialog.view != null }
        return dialog
    }

    /**
     * Shows the dialog in a new host, waits until [ready], recreates the host as a rotation does and
     * returns the dialog the system restored, once it has its view.
     */
    fun <T : DialogFragment> showRecreated(dialog: T, ready: (T) -> Boolean = { true }): T {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        show(controller.get(), dialog)
        await { ready(dialog) }
        controller.recreate()
        @Suppress("UNCHECKED_CAST")
        val restored = controller.get().supportFragmentManager.findFragmentByTag("test") as T
        await { restored.view != null }
        return restored
    }

    private var lastClick = 0L

    /**
     * A tap at least 600 ms of wall-clock time after the previous one (the app's guard against quick
     * second taps, OnMultiClickListener, reads System.currentTimeMillis, which Robolectric leaves real),
     * then time for the main looper.
     */
    fun click(view: View) {
        Thread.sleep(maxOf(0L, lastClick + 600 - System.currentTimeMillis()))
        view.performClick()
        lastClick = System.currentTimeMillis()
        settle()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    /** A popup (XPopup stand-in) of the class shown over the activity or one of its dialogs, or null. */
    inline fun <reified T : View> popup(activity: Activity): T? =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .firstNotNullOfOrNull { find(it, T::class.java) }

    fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
