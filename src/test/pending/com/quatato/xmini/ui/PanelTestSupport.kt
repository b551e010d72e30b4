package com.quatato.xmini.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lxj.xpopup.core.BasePopupView
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.UserInfoDo
import com.quatato.xmini.data.param.ChannelParam
import com.quatato.xmini.data.param.CodeParam
import com.quatato.xmini.data.param.PhoneLoginParam
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/**
 * Shared steps of the sign-in, task, rank and message tests: a user of the test's own (a phone
 * number not used elsewhere) logged in as the app does it, the channel config the main screen
 * loads (its server time tells today), and the screen the user is on.
 */
object PanelTestSupport {

    fun login(phone: String): UserInfoDo {
        val app = App.appViewModel
        runBlocking { ApiRepository.getSmsCode(CodeParam(phone)) }
        val login = runBlocking { ApiRepository.phoneLogin(PhoneLoginParam(phone, server.smsCode(phone)!!)) }.data
        app.onLoginSuccess(login)
        app.channelInfo.value = runBlocking { ApiRepository.queryChannel(ChannelParam("")) }.data
        app.taskInfo.value = runBlocking { ApiRepository.taskAllList() }.data
        return login.user!!
    }

    fun activity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    fun <F : Fragment> show(fragment: F): F {
        activity().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The popup showing over the activity's content, once it has shown. */
    inline fun <reified P : BasePopupView> popup(activity: AppCompatActivity): P {
        var found: P? = null
        await {
            val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
            found = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<P>().lastOrNull()
            found != null
        }
        return found!!
    }

    fun click(view: View) {
        view.performClick()
        await { true }
    }
}
