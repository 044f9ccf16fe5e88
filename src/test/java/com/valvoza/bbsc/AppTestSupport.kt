package com.valvoza.bbsc

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.example.fragment.library.base.db.AppDatabase
import com.jaldabex.library.base.SPUtils
import com.jaldabex.library.base.UserUtils
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.main.api.Api
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import shopstub.ShopServer
import tools.shenle.slbaseandroid.tool.ActivityLifecycleHelper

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
        // Robolectric never destroys a test's activities: forget them, or the next test's app starts screens from them
        generateSequence { ActivityLifecycleHelper.getLatestActivity() }.forEach { ActivityLifecycleHelper.onActivityDestroyed(it) }
        MainActivity.mainActivity = null      // nor the main screen the other screens share the cart count with
    }

    /** Runs the main looper (and lets OkHttp's threads answer) until [done] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))   // time passes: a pending layout's barrier lifts
            Thread.sleep(20)
        }
    }

    /** Taps [v] once more: views behind ClickProxy drop a second tap within 500 ms of wall-clock time. */
    fun tapAgain(v: View) {
        Thread.sleep(600)
        v.performClick()
    }

    /** The row view at [pos], scrolled to as a user would and laid out. */
    fun RecyclerView.row(pos: Int): View {
        scrollToPosition(pos)
        waitUntil { (adapter?.itemCount ?: 0) > pos && findViewHolderForAdapterPosition(pos) != null }
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** What [caller] started for a result (plain starts made by an activity are listed too, with no request code). */
    fun startedForResult(caller: android.app.Activity): ShadowActivity.IntentForResult {
        var req: ShadowActivity.IntentForResult
        do {
            waitUntil { shadowOf(caller).peekNextStartedActivityForResult() != null }
            req = shadowOf(caller).nextStartedActivityForResult
        } while (req.requestCode < 0)
        return req
    }

    /** A fresh install (stored settings and tables outlive a test), [agreed] to the privacy policy or not; runs the app's start-up again. */
    fun freshInstall(agreed: Boolean = false) {
        SPUtils.clearSync()
        if (agreed) SPUtils.putSyncData("AgreeOpen", 1)
        thread { AppDatabase.getDB().clearAllTables() }.join()
        UserUtils.exitUserSnyc()
        MyApplication.mContext.initApp()
    }

    /** Signs [user] in through the app's Api and keeps the session the way LoginViewModel does. */
    fun login(user: String = "zhangsan", password: String = "123456") {
        RuntimeEnvironment.getApplication()
        UserUtils.saveUserInfoSync(runBlocking { GlobalContext.get().get<Api>().loginM(user, password) }.dataConvert()!!)
    }
}
