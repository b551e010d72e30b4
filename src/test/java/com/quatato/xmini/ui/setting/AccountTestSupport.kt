/*
 * Steps shared by the login, account and profile tests: opening the bottom "user" tab and waiting
 * for its page, and pressing keys on a password popup's number pad. Both work through clicks and
 * the stub server's await.
 */
package com.quatato.xmini.ui.setting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.ui.PanelTestSupport.click
import com.quatato.xmini.ui.main.MainActivity
import com.quatato.xmini.ui.user.UserFragment

/** Shared steps of the login, account and profile tests. */
object AccountTestSupport {

    /** The bottom tab "user" pressed: its page, once shown. */
    fun openUserTab(main: MainActivity): UserFragment {
        // Polls until a UserFragment of the activity is visible, then returns it.
        click(main.findViewById(R.id.ll_user))
        var user: UserFragment? = null
        await {
            user = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().firstOrNull { it.isVisible }
            user != null
        }
        return user!!
    }

    /** Digits typed on the number pad of a password popup, or its key "忘记密码". */
    fun typeOnPad(popup: View, keys: String) {
        val pad = popup.findViewById<ViewGroup>(R.id.num_panel)
        // A string of digits is pressed one digit per key, so "2468" is four presses; any other
        // string is a single key label. An empty string presses nothing.
        for (key in if (keys.all { it.isDigit() }) keys.map { "$it" } else listOf(keys)) {
            // first throws when no touchable TextView on the pad carries that label.
            pad.touchables.filterIsInstance<TextView>().first { it.text.toString() == key }.performClick()
        }
    }
}
