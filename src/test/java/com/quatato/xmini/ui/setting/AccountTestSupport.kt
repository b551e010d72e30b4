package com.quatato.xmini.ui.setting

import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.ui.PanelTestSupport.click
import com.quatato.xmini.ui.main.MainActivity
import com.quatato.xmini.ui.user.UserFragment

/** Shared steps of the login, account and profile tests. */
object AccountTestSupport {

    /** The bottom tab "user" pressed: its page, once shown. */
    fun openUserTab(main: MainActivity): UserFragment {
        click(main.findViewById(R.id.ll_user))
        var user: UserFragment? = null
        await {
            user = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().firstOrNull { it.isVisible }
            user != null
        }
        return user!!
    }
}
