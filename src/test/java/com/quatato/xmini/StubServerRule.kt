package com.quatato.xmini

import com.quatato.xmini.data.StaticConfig
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * The stub server (stubs/server) for Robolectric tests. Use it as a class rule, which Robolectric runs
 * inside the sandbox before the app (and so StaticConfig) starts:
 *
 *     companion object { @get:ClassRule @JvmStatic val stub = StubServerRule() }
 *
 * One server runs per sandbox class loader and is shared by the test classes using it; it sets
 * xmini.app.domain and xmini.oss.domain to http://127.0.0.1:<port>/. Its state and RetrofitManager.TOKEN
 * outlive a test. `stub.server` gives the test-only state changes; `stub.await { cond }` idles the main
 * looper until cond holds, for replies that arrive through Retrofit's threads.
 */
class StubServerRule : ExternalResource() {

    val server: StubServer get() = started!!

    override fun before() {
        synchronized(StubServerRule::class.java) {
            if (started == null) {
                val server = StubServer.start(0)
                val base = "http://127.0.0.1:${server.port()}/"
                System.setProperty("xmini.app.domain", base)
                System.setProperty("xmini.oss.domain", base)
                check(StaticConfig.APP_DOMAIN == base) { "StaticConfig was read before the stub server started" }
                started = server
            }
        }
    }

    fun await(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    private companion object {
        var started: StubServer? = null
    }
}
