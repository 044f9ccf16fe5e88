package com.valvoza.bbsc

import android.view.View
import com.jaldabex.library.base.AppUtils
import com.valvoza.bbsc.main.activity.InitActivity
import com.valvoza.bbsc.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AppStartTest : AppTestSupport() {

    @Test
    fun firstStartAsksForConsentThenOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(InitActivity::class.java.name, launch.component!!.className)

        Robolectric.buildActivity(InitActivity::class.java, launch).setup()
        var agree: View? = null
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_agree).also { agree = it } != null }
        agree!!.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(AppUtils.isAgreeOpen())
    }
}
