/*
 * Drives the app's cold start under Robolectric from its own launcher intent. The first test takes
 * a fresh install through the consent dialog and the launch screen's skip button into the main
 * screen. It then starts again signed in and checks that no consent dialog appears. The second
 * test declines consent twice and leaves through the exit button. Started screens are not run by
 * Robolectric: follow takes the next started intent from the application's shadow and builds that
 * activity by hand. Each step polls through waitUntil and taps through tap, and show prints the
 * visible texts and saves a PNG at each stage.
 */
package com.valvoza.bbsc

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.jaldabex.library.base.AppUtils
import com.valvoza.bbsc.main.activity.InitActivity
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.main.api.Api
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTestSupport() {
    /**
     * A getter, not a stored value, so it returns the Application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The manifest's launcher intent for this package; the !! ends the test at once if the package
     * declares none.
     */
    private val launch: Intent get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** What the user sees: the shown texts of [root] printed, and a PNG of it saved as target/start-[name].png. */
    private fun show(name: String, root: View) {
        // Depth-first over the view tree: a hidden view's whole subtree is skipped, and blank
        // texts are dropped, so empty labels print nothing.
        fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        println("[$name] " + texts(root).joinToString(" | "))
        savePng(root, File("target/start-$name.png"))
    }

    /**
     * Names come from each tab's custom view; a tab without one throws instead of returning false,
     * which ends a surrounding waitUntil at once rather than retrying.
     */
    private fun tabNames(main: MainActivity) = main.findViewById<TabLayout>(R.id.tab_layout_main)!!.let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_name)!!.text.toString() }
    }

    @Test
    fun firstStartAsksForConsentThenOpensTheMainScreen() {
        freshInstall()
        assertTrue(app is MyApplication)
        // The launcher must resolve to InitActivity, so the consent flow below runs from the app's
        // real entry point.
        assertEquals(InitActivity::class.java.name, launch.component!!.className)

        var init = Robolectric.buildActivity(InitActivity::class.java, launch).setup().get()
        var agree: View? = null
        // Only a consent dialog whose agree button already has a width counts; the also keeps that
        // view so it can be used after the wait.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_agree)?.takeIf { it.width > 0 }.also { agree = it } != null }
        show("consent", agree!!.rootView)
        tap(agree!!)
        // After consent the launch ad shows; skipping it opens the main screen.
        waitUntil { init.findViewById<View>(R.id.tv_cancel)!!.isShown }
        show("splash", init.window.decorView)
        tap(init.findViewById<View>(R.id.tv_cancel)!!)
        // follow also asserts that the started screen is MainActivity, so skipping the launch ad
        // must lead straight there.
        var main = follow(MainActivity::class.java)
        assertTrue(AppUtils.isAgreeOpen())
        // All four tab names in this order, plus any text in tv_bj_ga, mark the main screen as
        // built and filled from the server.
        waitUntil { tabNames(main) == listOf("首页", "商城", "内容", "我的") && main.findViewById<TextView>(R.id.tv_bj_ga)?.text?.isNotEmpty() == true }
        show("main", main.window.decorView)

        // A second start, signed in, shows no consent dialog; the main screen's message badge comes from the server.
        login()
        // freshInstall is not called again, so the stored consent carries into this second start.
        init = Robolectric.buildActivity(InitActivity::class.java, launch).setup().get()
        waitUntil { init.findViewById<View>(R.id.tv_cancel)!!.isShown }
        // Checks every dialog shown so far: none may be both showing and carrying the agree
        // button.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.tv_agree) != null })
        tap(init.findViewById<View>(R.id.tv_cancel)!!)
        main = follow(MainActivity::class.java)
        // The unread total is asked of the server through the same Api, so the badge must show
        // exactly the server's string.
        val unread = runBlocking { GlobalContext.get().get<Api>().getMsgNumM() }.dataConvert()!!.total
        waitUntil { main.findViewById<TextView>(R.id.tv_msg_home)?.takeIf { it.isShown }?.text?.toString() == unread }
        show("main-signed-in", main.window.decorView)
    }

    private fun <T : android.app.Activity> follow(cls: Class<T>): T {
        // Polls because the start may come from delayed work; peek leaves the intent in place, and
        // the next line then consumes it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun disagreeingShowsTheSecondDialogAndExitFinishes() {
        freshInstall()
        val init = Robolectric.buildActivity(InitActivity::class.java, launch).setup().get()
        var consent: android.app.Dialog? = null
        // Only a dialog with tv_no_agree on it counts, so a later unrelated dialog keeps the wait
        // going.
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.tv_no_agree) != null }.also { consent = it } != null }
        tap(consent!!.findViewById<View>(R.id.tv_no_agree)!!)
        // The comparison is by identity: the wait ends once some other dialog has become the
        // latest.
        waitUntil { ShadowDialog.getLatestDialog() !== consent }
        val second = ShadowDialog.getLatestDialog()
        assertFalse(consent!!.isShowing)
        assertEquals("您需要同意本隐私政策才能继续使用", second.findViewById<TextView>(R.id.tv_ts_title)!!.text)
        // "查看协议" brings the policy back; declining again and "退出应用" closes the app unconsented.
        tap(second.findViewById<View>(R.id.submit_dialog)!!)
        // The policy link must reopen the first dialog and close the reminder.
        waitUntil { consent!!.isShowing && !second.isShowing }
        tap(consent!!.findViewById<View>(R.id.tv_no_agree)!!)
        waitUntil { second.isShowing }
        assertEquals("退出应用", second.findViewById<TextView>(R.id.cancel_dialog)!!.text)
        tap(second.findViewById<View>(R.id.cancel_dialog)!!)
        // Exiting finishes InitActivity without storing consent and without starting any other
        // screen.
        waitUntil { init.isFinishing }
        assertFalse(AppUtils.isAgreeOpen())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
