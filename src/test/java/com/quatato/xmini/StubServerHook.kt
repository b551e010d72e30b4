/*
 * Holds, in the companion, the one server started here, plus a system property marking that the
 * domain properties came from this hook. Later setups therefore neither start a second server nor
 * take their own domain for an outside launcher's. Each setup also empties the token and registers
 * free storage for "/". await() is the polling loop tests use to let replies from other threads
 * reach the main looper.
 */
package com.quatato.xmini

import com.quatato.libcom.http.RetrofitManager
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import stubserver.StubServer

/**
 * The stub server (stubs/server) for every Robolectric test. Robolectric calls this plugin (listed in
 * src/test/resources/META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin) inside
 * each sandbox before it creates the app. The first call in a sandbox starts one server on a free port and
 * points xmini.app.domain and xmini.oss.domain at it, so the app's StaticConfig always reads them; every
 * call clears RetrofitManager.TOKEN, as a fresh start of the app has it. The server's state is shared by
 * all tests of the sandbox: work with users and data of your own.
 *
 * In a test: `StubServerHook.server` for the test-only state changes (smsCode, setVip, setGold,
 * markOrderPaid, object, ...), `StubServerHook.await { condition }` to idle the main looper until the
 * condition holds, for replies that arrive through Retrofit's threads.
 */
class StubServerHook : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        // A launcher with a server of its own (StartMain) sets the domain before any sandbox starts.
        val external = System.getProperty("xmini.app.domain") != null && System.getProperty(OWN) == null
        if (running == null && !external) {
            val started = StubServer.start(0)
            val base = "http://127.0.0.1:${started.port()}/"
            System.setProperty("xmini.app.domain", base)
            System.setProperty("xmini.oss.domain", base)
            System.setProperty(OWN, "true")
            running = started
        }
        // This runs on every setup, not just the first, so no test inherits a token from an
        // earlier one.
        RetrofitManager.TOKEN = ""
        // A device with free storage: Aria checks the free space (StatFs) before every download.
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000)
    }

    companion object {
        private const val OWN = "xmini.stubserver.hook"
        private var running: StubServer? = null

        @JvmStatic
        val server: StubServer get() = running!!

        @JvmStatic
        @JvmOverloads
        fun await(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMillis
            while (!condition()) {
                // Past the deadline, check throws IllegalStateException with the timeout in its
                // message, failing the test.
                check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
                ShadowLooper.idleMainLooper()
                // The sleep gives Retrofit's threads time to post their replies, since this loop
                // runs on the test's own thread.
                Thread.sleep(10)
            }
        }
    }
}
