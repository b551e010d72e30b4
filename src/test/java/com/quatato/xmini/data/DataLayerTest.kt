/*
 * Exercises App.appViewModel against the stub server: the token after login and logout, error
 * versus success routing, like and favourite flips, a task reward and an OSS upload. Each test
 * uses its own phone number because the server's users persist across the sandbox. smsCode asks
 * through the view model and waits for the server to record a code. login sends that code straight
 * through ApiRepository and hands the reply to onLoginSuccess, which the later view-model calls
 * rely on for the token.
 */
package com.quatato.xmini.data

import com.quatato.libcom.http.RetrofitManager
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.data.bean.UserInfoDo
import com.quatato.xmini.data.param.BindPhoneParam
import com.quatato.xmini.data.param.PhoneLoginParam
import com.quatato.xmini.helper.UploadOSSHelper
import com.quatato.xmini.listener.Callback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * A getter, so App.appViewModel is read anew on every use.
     */
    private val app get() = App.appViewModel

    private fun smsCode(phone: String): String {
        app.getCode(phone)
        await { server.smsCode(phone) != null }
        return server.smsCode(phone)!!
    }

    private fun login(phone: String): UserInfoDo {
        val login = runBlocking { ApiRepository.phoneLogin(PhoneLoginParam(phone, smsCode(phone))) }.data
        app.onLoginSuccess(login)
        // Fails with a NullPointerException if the login reply carries no user.
        return login.user!!
    }

    @Test
    fun loginTokenIsSentAndLogoutGetsTheLoginPrompt() {
        val user = login("13900000001")
        // The empty UserInfoDo ensures the wait below passes only once refreshUserInfo has written
        // the server's user back.
        app.userInfo.value = UserInfoDo()
        app.refreshUserInfo()
        await { app.userInfo.value!!.id == user.id }

        app.onLogoutSuccess()
        // After logout the header value is the bare prefix with no token after it.
        assertEquals("Bearer ", RetrofitManager.TOKEN)
        app.refreshUserInfo()
        await { app.errorResponse.value != null }
        // The unauthenticated refresh ends as a 401 in errorResponse, and userInfo is left equal
        // to an empty UserInfoDo.
        assertEquals(401, app.errorResponse.value!!.code)
        assertEquals(UserInfoDo(), app.userInfo.value)
    }

    @Test
    fun errorEnvelopeGoesToErrorResponseAndSuccessToTheHandler() {
        login("13900000002")
        var bound = 0
        // The code "wrong" is refused. Because bound must later reach exactly 1, this failing call
        // must never have run its callback.
        app.bindPhone(BindPhoneParam("13900000003", "wrong"), Callback { bound++ })
        await { app.errorResponse.value != null }
        assertFalse(app.errorResponse.value!!.msg.isNullOrEmpty())

        app.bindPhone(BindPhoneParam("13900000003", smsCode("13900000003")), Callback { bound++ })
        await { bound == 1 }
        assertEquals("13900000003", app.userInfo.value!!.phone)
    }

    @Test
    fun likeAndFavouriteFlipPublishTheirChangeAndFlags() {
        login("13900000004")
        val textId = 1
        var done = 0
        // Each step makes one call and waits for the callback count to reach its type: 1 like, 2
        // unlike, 3 favourite, 4 unfavourite. The last published change must then carry text 1 and
        // that same type.
        fun step(type: Int, call: () -> Unit) {
            call()
            await { done == type }
            assertEquals(textId, app.likeOrCollectChange.value!!.hId)
            assertEquals(type, app.likeOrCollectChange.value!!.type)
        }
        step(1) { app.addLike(textId) { done++ } }
        step(2) { app.removeLike(textId, Callback { done++ }) }
        step(3) { app.addFav(textId, Callback { done++ }) }
        val detail = runBlocking { ApiRepository.getTextInfo(textId) }.data
        // After a like then an unlike, selfLike is DISABLE's ordinal; after step 3's favourite,
        // selfFav is ENABLE's.
        assertEquals(StaticConfig.FUNC_STATUS.DISABLE.ordinal, detail.selfLike)
        assertEquals(StaticConfig.FUNC_STATUS.ENABLE.ordinal, detail.selfFav)
        step(4) { app.removeFav(textId, Callback { done++ }) }
    }

    @Test
    fun refreshTaskReadsTheUserAfterTheTaskIsDone() {
        val user = login("13900000005")
        // taskInfo is filled straight from the server so getTask can find the share task without
        // any screen.
        app.taskInfo.value = runBlocking { ApiRepository.taskAllList() }.data
        val task = app.getTask(StaticConfig.TASK_ACTION.action_share_app)!!
        app.refreshTask(task.id)
        // The gold must rise by exactly the task's reward, e.g. a user with 100 and a task worth
        // 20 ends at 120, and the task then reports canAccepted 1.
        await { app.userInfo.value!!.gold != user.gold }
        assertEquals(user.gold + task.gold, app.userInfo.value!!.gold)
        assertEquals(1, app.getTask(task.action)!!.canAccepted)
    }

    @Test
    fun uploadReachesTheServerAndReadsBackThroughTheOssDomain() {
        val user = login("13900000006")
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        val file = File.createTempFile("cover", ".jpg").apply { writeBytes(bytes) }
        val keys = AtomicReference<List<String>>()
        UploadOSSHelper.getInstance().setUploadType(UploadOSSHelper.TYPE_HANDBOOK_COVER)
            .uploadFiles(listOf(file.path)) { _, failure, successKeys -> keys.set(successKeys + failure) }
        await { keys.get() != null }
        val key = keys.get().single()
        assertTrue(key, key.startsWith("handbook/user/${user.nickId}/cover_"))
        // The five bytes are read back over a plain URL through OSS_DOMAIN, which the hook points
        // at the stub server.
        assertArrayEquals(bytes, URL(StaticConfig.OSS_DOMAIN + key).readBytes())
    }
}
