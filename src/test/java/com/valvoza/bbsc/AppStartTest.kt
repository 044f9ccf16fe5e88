package com.valvoza.bbsc

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jaldabex.library.base.AppUtils
import com.valvoza.bbsc.main.activity.InitActivity
import com.valvoza.bbsc.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AppStartTest : AppTestSupport() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val launch: Intent get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Test
    fun firstStartAsksForConsentThenOpensTheMainScreen() {
        freshInstall()
        assertTrue(app is MyApplication)
        assertEquals(InitActivity::class.java.name, launch.component!!.className)

        var init = Robolectric.buildActivity(InitActivity::class.java, launch).setup().get()
        var agree: View? = null
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_agree).also { agree = it } != null }
        agree!!.performClick()
        // After consent the launch ad shows; skipping it opens the main screen.
        waitUntil { init.findViewById<View>(R.id.tv_cancel)!!.isShown }
        init.findViewById<View>(R.id.tv_cancel)!!.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(AppUtils.isAgreeOpen())

        // A second start shows no consent dialog and goes straight on to the splash.
        val consent = ShadowDialog.getLatestDialog()
        init = Robolectric.buildActivity(InitActivity::class.java, launch).setup().get()
        waitUntil { init.findViewById<View>(R.id.tv_cancel)!!.isShown }
        assertTrue(ShadowDialog.getLatestDialog() === consent && !consent.isShowing)
    }

    @Test
    fun disagreeingShowsTheSecondDialogAndExitFinishes() {
        freshInstall()
        val init = Robolectric.buildActivity(InitActivity::class.java, launch).setup().get()
        var consent: android.app.Dialog? = null
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.tv_no_agree) != null }.also { consent = it } != null }
        consent!!.findViewById<View>(R.id.tv_no_agree)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog() !== consent }
        val second = ShadowDialog.getLatestDialog()
        assertFalse(consent!!.isShowing)
        assertEquals("您需要同意本隐私政策才能继续使用", second.findViewById<TextView>(R.id.tv_ts_title)!!.text)
        // "查看协议" brings the policy back; declining again and "退出应用" closes the app unconsented.
        second.findViewById<View>(R.id.submit_dialog)!!.performClick()
        waitUntil { consent!!.isShowing && !second.isShowing }
        consent!!.findViewById<View>(R.id.tv_no_agree)!!.performClick()
        waitUntil { second.isShowing }
        assertEquals("退出应用", second.findViewById<TextView>(R.id.cancel_dialog)!!.text)
        second.findViewById<View>(R.id.cancel_dialog)!!.performClick()
        waitUntil { init.isFinishing }
        assertFalse(AppUtils.isAgreeOpen())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
