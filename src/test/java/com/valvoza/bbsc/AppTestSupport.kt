package com.valvoza.bbsc

import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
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
        // nor FileProvider's roots, which it caches by authority, while each test has its own files folder
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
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
        tap(v)
    }

    /** Taps [v] as a user can: it fails on a view that is not shown or has no area on the screen (a screen or pop-up just opened gets two seconds to lay out), then clicks it. */
    fun tap(v: View) {
        runCatching { waitUntil(2_000) { v.isShown && hasArea(v) } }
            .onFailure { error("can't be tapped: ${describe(v)} shown=${v.isShown} ${v.width}x${v.height}") }
        v.performClick()
    }

    /** [v] has an area inside the window, or beyond the fold of a scrolling parent that itself can be reached. */
    fun hasArea(v: View): Boolean {
        if (v.width <= 0 || v.height <= 0) return false
        if (v.getGlobalVisibleRect(Rect())) return true
        val scroller = generateSequence(v.parent as? View) { it.parent as? View }
            .firstOrNull { it is ScrollView || it is NestedScrollView || it is RecyclerView || it is HorizontalScrollView || it is CoordinatorLayout } ?: return false
        return hasArea(scroller)
    }

    /** [v] or a shown child says what it is: a word (text or hint) or a picture. */
    fun showsWordOrPicture(v: View): Boolean = when {
        !v.isShown -> false
        v is TextView && (v.text.isNotBlank() || (v.text.isEmpty() && !v.hint.isNullOrBlank()) || v.compoundDrawables.any { it != null }) -> true
        v is ImageView && v.drawable != null -> true
        v is ViewGroup -> (0 until v.childCount).any { showsWordOrPicture(v.getChildAt(it)) }
        else -> false
    }

    /** The shown views under [root] with a click listener that a user can't use: no area, or no word or picture. */
    fun unusableControls(root: View): List<String> {
        fun walk(v: View): List<String> {
            if (!v.isShown) return emptyList()
            val own = when {
                !v.hasOnClickListeners() -> null
                !hasArea(v) -> "no area (${v.width}x${v.height})"
                !showsWordOrPicture(v) -> "no word or picture"
                else -> null
            }?.let { listOf("${describe(v)}: $it") } ?: emptyList()
            return own + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        }
        return walk(root)
    }

    /** Draws [root] as a user sees it into the PNG [file] (pixels under native graphics). */
    fun savePng(root: View, file: File) {
        val png = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        file.parentFile?.mkdirs()
        file.outputStream().use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A view's id name, or its class inside its nearest parent with an id. */
    fun describe(v: View): String {
        fun name(x: View) = if (x.id > 0) runCatching { x.resources.getResourceEntryName(x.id) }.getOrNull() else null
        return name(v) ?: (v.javaClass.simpleName + (generateSequence(v.parent as? View) { it.parent as? View }.firstNotNullOfOrNull { name(it) }?.let { " in $it" } ?: ""))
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
