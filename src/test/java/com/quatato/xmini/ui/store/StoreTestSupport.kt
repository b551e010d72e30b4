/*
 * Shared helpers for the store tests: log in a new stub-server user with a given gold, open
 * StoreActivity on a page and wait for it to load, and find its pages, rows and popups. Every wait
 * goes through until, which advances Robolectric's main looper in 20 ms steps until a condition
 * holds or 30 s have passed. Callers may rely on a view existing only after one of these helpers
 * has returned.
 */
package com.quatato.xmini.ui.store

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.UserInfoDo
import com.quatato.xmini.data.param.PhoneLoginParam
import com.quatato.xmini.ui.edit.StoreActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A new user of the stub server, logged in as the app logs in, with the gold given. */
fun loginWithGold(phone: String, gold: Int): UserInfoDo {
    App.appViewModel.getCode(phone)
    // getCode asks for an SMS code, and the wait lasts until the stub server has one stored for
    // this phone.
    await { server.smsCode(phone) != null }
    // Logs in through the repository with that code, without going through the login screen.
    val login = runBlocking { ApiRepository.phoneLogin(PhoneLoginParam(phone, server.smsCode(phone)!!)) }.data
    server.setGold(login.user!!.id, gold)
    // Gold is set both on the server and on the returned user, so the user info the app publishes
    // matches the server.
    login.user!!.gold = gold
    // Publishes the login to App.appViewModel, which the store screens then read.
    App.appViewModel.onLoginSuccess(login)
    return login.user!!
}

/** The store as the editor opens it, on the page of the index given, once its list has loaded. */
fun openStore(index: Int): ActivityController<StoreActivity> {
    val intent = Intent(App.app, StoreActivity::class.java).putExtra("TABLE_INDEX", index)
    val controller = Robolectric.buildActivity(StoreActivity::class.java, intent).setup()
    // The detail page turns to the index 500 ms after the server's tabs arrive.
    until { page(controller.get(), index)?.mBinding?.rvList?.childCount ?: 0 > 0 }
    return controller
}

/**
 * Returns null until a matching page exists; openStore relies on that while it waits.
 */
fun page(activity: StoreActivity, index: Int): StoreCommonPageFragment? =
    (activity.supportFragmentManager.findFragmentByTag("store") as StoreDetailFragment).childFragmentManager.fragments.filterIsInstance<StoreCommonPageFragment>()
        .firstOrNull { it.pageType == (activity.supportFragmentManager.findFragmentByTag("store") as StoreDetailFragment).getStoreType(index) && it.isResumed }

/** The row at the position, once the list has laid it out. */
fun RecyclerView.row(position: Int): View {
    until { findViewHolderForAdapterPosition(position) != null }
    // The view holder is looked up again after the wait, so the non-null assertion holds.
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The popup of the class shown over the activity, once it is there. */
inline fun <reified T : View> Activity.popup(): T = popup(T::class.java)

fun <T : View> Activity.popup(type: Class<T>): T {
    // Depth-first search of the view tree: a view of the class is returned before its children are
    // searched, and siblings are tried in child order.
    fun find(v: View): View? = v.takeIf { type.isInstance(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var found: View? = null
    // find is run again on every step, because the popup may be attached only after some looper
    // work.
    until { find(window.decorView).also { found = it } != null }
    return type.cast(found)!!
}

/** Runs the main looper, its clock moving on a frame at a time, until the condition holds. */
fun until(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        // Checked before each step; after 30 s, check throws IllegalStateException and fails the
        // test.
        check(System.currentTimeMillis() < end) { "condition not met in 30 s" }
        // Advances the looper clock by 20 ms and runs what becomes due; the short real sleep gives
        // background threads time to post their results.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }
}

/** The texts of the TextViews in a view tree, in layout order. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
