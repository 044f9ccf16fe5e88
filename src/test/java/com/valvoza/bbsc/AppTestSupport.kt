package com.valvoza.bbsc

import android.os.Looper
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopstub.ShopServer

/**
 * Base of the app tests: the app runs under Robolectric from its manifest against one stand-in
 * shop server for the whole run; Koin is stopped after each test because every test starts a new
 * Application.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestSupport {
    companion object {
        val server: ShopServer = ShopServer.start(0).also { System.setProperty("bbsc.api.url", it.url()) }
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper (and lets OkHttp's threads answer) until [done] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
