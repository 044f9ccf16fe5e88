/*
 * Checks the app's wiring in two tests. The first reads every activity from the manifest and
 * starts each one with the extras its own goHere builds, or with a bare intent. Customer screens
 * run signed in as a customer, then manager screens as the manager. Crashes, blank screens and
 * controls a user can't use are collected, and each list must end empty. The second asks Koin for
 * each registered definition with placeholder parameters, requires an instance of the declared
 * type, and pins the ViewModel count. The unusable field is filled by checkControls for every
 * screen and read only at the end of the first test.
 */
@file:OptIn(KoinInternalApi::class)

package com.valvoza.bbsc

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.robolectric.annotation.GraphicsMode
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.activity.AppWebActivity
import com.jaldabex.library.base.activity.PicVedioBrowserActivity
import com.valvoza.bbsc.main.activity.*
import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.viewmodel.AppMsgListViewModel
import com.valvoza.module.manager.ManagerApi
import com.valvoza.module.manager.activity.*
import com.valvoza.module.wzsp.WzspApi
import com.valvoza.module.wzsp.activity.VideoDetailActivity
import com.valvoza.module.wzsp.activity.WzDetailActivity
import com.valvoza.module.wzsp.viewmodel.WzListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tools.shenle.slbaseandroid.http.ApiServiceSl
import tools.shenle.slbaseandroid.tool.GsonUtils

/** The running app's wiring: every screen of the manifest comes up and a user can use its controls, every Koin definition resolves. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppWiringTest : AppTestSupport() {

    /**
     * Getters, so each use reads the current Application and the current Koin context, which every
     * test replaces.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = GlobalContext.get().get<Api>()

    /** The intent the screen's own goHere starts. */
    private fun goHere(go: () -> Unit): Intent = go().let { shadowOf(app).nextStartedActivity!! }

    @Test
    fun everyDeclaredActivityComesUp() {
        // Class.forName loads each declared activity up front, so a manifest entry with no class
        // fails before any screen is started.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { Class.forName(it.name) }
        // The ids come from the server's own table: user 1's first order, and the first with
        // order_status 6. first throws if the seed data has no such order.
        val orders = server.rows("orders").filter { it["user_id"].asString == "1" }
        val orderId = orders.first()["id"].asString
        val receivedId = orders.first { it["order_status"].asInt == 6 }["id"].asString
        login("zhangsan")
        // Runs after login, so the checkout is the signed-in user's; its answer is turned into
        // JSON through GsonUtils for ConfirmOrderActivity below.
        val checkout = runBlocking { api.checkOutM("1").dataConvert() }
        // first() throws if the received order has nothing left to comment on.
        val toComment = runBlocking { api.getOrderNeedCommentListM(receivedId, 1).dataConvert()!!.first() }
        // screens reached through their own goHere, with what their callers pass; the rest start with no extras
        val customer: Map<Class<*>, () -> Intent> = mapOf(
            AppWebActivity::class.java to { goHere { AppWebActivity.goHereTrue(server.url() + "static/a1.png") } },
            PicVedioBrowserActivity::class.java to { goHere { PicVedioBrowserActivity.goHere(server.url() + "static/g1.png", listOf(server.url() + "static/g1.png")) } },
            AppMsgActDetailActivity::class.java to { goHere { AppMsgActDetailActivity.goHere("1") } },
            AppShowWebActivity::class.java to { goHere { AppShowWebActivity.goHere("1", "企业详情") } },
            CommentListActivity::class.java to { goHere { CommentListActivity.goHere("1") } },
            ConfirmOrderActivity::class.java to { goHere { ConfirmOrderActivity.goHere(GsonUtils.toJson(checkout)) } },
            CqDetailActivity::class.java to { goHere { CqDetailActivity.goHere("1") } },
            GoodsDetailActivity::class.java to { goHere { GoodsDetailActivity.goHere("1") } },
            GoodsListCateActivity::class.java to { goHere { GoodsListCateActivity.goHere("1", category_id = "111") } },
            OrderDetailActivity::class.java to { goHere { OrderDetailActivity.goHere(orderId) } },
            OrderGoCommentActivity::class.java to { goHere { OrderGoCommentActivity.goHere(toComment) } },
            OrderGoodsListActivity::class.java to { goHere { OrderGoodsListActivity.goHere(orderId, null) } },
            OrderNeedCommentListActivity::class.java to { goHere { OrderNeedCommentListActivity.goHere(receivedId) } },
            OrderPayListActivity::class.java to { goHere { OrderPayListActivity.goHere(orderId) } },
            OrderToPayActivity::class.java to { goHere { OrderToPayActivity.goHere(orderId) } },
            PayResultActivity::class.java to { goHere { PayResultActivity.goHere(orderId, null) } },
            ZcDetailActivity::class.java to { goHere { ZcDetailActivity.goHere(server.url() + "uploads/m1.m3u8", null) } },
            VideoDetailActivity::class.java to { goHere { VideoDetailActivity.goHere("1", null) } },
            WzDetailActivity::class.java to { goHere { WzDetailActivity.goHere("1") } },
        )
        // the manager's screens (and ordering for a customer), signed in as the manager
        val manager: Map<Class<*>, () -> Intent> = mapOf(
            GoodsListDkActivity::class.java to { goHere { GoodsListDkActivity.goHere("1") } },
            DkxdActivity::class.java to { goHere { DkxdActivity.goHere("1", "张三") } },
            ManagerAddGjActivity::class.java to { goHere { ManagerAddGjActivity.goHere(user_info_id = "1", customer_name = "张三") } },
            ManagerKhDetailActivity::class.java to { goHere { ManagerKhDetailActivity.goHere("1") } },
            ManagerSelectLxrActivity::class.java to { goHere { ManagerSelectLxrActivity.goHere(user_info_id = "1") } },
            ManagerSelectSjqyActivity::class.java to { Intent(app, ManagerSelectSjqyActivity::class.java).putExtra("user_info_id", "1") },
            ManagerYzxxDetailActivity::class.java to { goHere { ManagerYzxxDetailActivity.goHere(orderId) } },
        )
        // Failures are gathered rather than asserted one by one, so a single run reports every
        // broken screen.
        val failures = mutableListOf<String>()
        // The map lambdas run lazily, one per class. goHere is called just before comesUp, and
        // nextStartedActivity then pops exactly the intent it made.
        for (cls in declared.filter { it !in manager && !it.name.startsWith("com.valvoza.module.manager") })
            failures += comesUp(cls, customer[cls]?.invoke() ?: Intent(app, cls))
        // Switches the stored session, so every screen below loads the manager's data.
        login("manager")
        for (cls in declared.filter { it in manager || it.name.startsWith("com.valvoza.module.manager") })
            failures += comesUp(cls, manager[cls]?.invoke() ?: Intent(app, cls))
        // The prefix keeps the manager's screenshots of the main screen from overwriting the
        // customer's.
        failures += comesUp(MainActivity::class.java, Intent(app, MainActivity::class.java), "manager-")   // with the manager's tab
        // Signs out, because stored settings outlive a test.
        UserUtils.exitUserSnyc()
        // The manifest count is pinned. Adding an activity means changing this number and, if the
        // screen needs extras, adding it to one of the maps above.
        assertEquals(55, declared.size)
        // Joining into one string makes the assertion message list every failing screen at once.
        assertEquals("", failures.joinToString("\n"))
        // The first argument is the assertion message; the list holds one line per unusable
        // control, across all screens.
        assertEquals("Controls a user can't use", "", unusable.joinToString("\n"))
    }

    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test.
     */
    private val unusable = mutableListOf<String>()

    /** Every shown control of [activity]'s window (each of the main screen's tabs) has an area and a word or picture; a PNG of each is saved to target/screens. */
    private fun checkControls(activity: Activity, name: String) {
        // Only the main screen gets a loop over its tabs. For any other screen tabs is null, so
        // the loop runs once, with i = 0.
        val tabs = (activity as? MainActivity)?.findViewById<TabLayout>(R.id.tab_layout_main)
        for (i in 0 until (tabs?.tabCount ?: 1)) {
            // Per-tab names gain an index, for example MainActivity-0 to MainActivity-3, so each
            // tab gets its own PNG and report lines.
            val page = if (tabs == null) name else "$name-$i"
            // Clicking the tab's own view selects it as a user would; the 300 ms wait that follows
            // lets its content load.
            tabs?.getTabAt(i)?.view?.performClick()
            val end = System.currentTimeMillis() + 300
            waitUntil { System.currentTimeMillis() > end }
            val root = activity.window.decorView
            // Each line is prefixed with the page name, so a report line reads like
            // MainActivity-2: tv_x: no area (0x0).
            unusable += unusableControls(root).map { "$page: $it" }
            savePng(root, File("target/screens/$page.png"))
        }
    }

    /** Creates, starts and resumes the screen, lets it load from the server, then closes it; a crash or a blank screen is a failure. */
    private fun comesUp(cls: Class<*>, intent: Intent, prefix: String = ""): List<String> = try {
        // The cast is needed because the manifest list holds Class<*>, while buildActivity wants
        // an Activity class.
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(cls as Class<Activity>, intent).setup()
        // Wall-clock 400 ms of looper idling, so the screen's first server answers can come in
        // before it is checked.
        val end = System.currentTimeMillis() + 400
        waitUntil { System.currentTimeMillis() > end }
        val activity = controller.get()
        // WeChat's callback screens have no view of their own
        val blank = activity is AppCompatActivity && !activity.isFinishing && activity.findViewById<ViewGroup>(android.R.id.content)!!.childCount == 0
        if (activity is AppCompatActivity && !activity.isFinishing && !blank) checkControls(activity, prefix + cls.simpleName)
        // Each screen is torn down before the next one is built, so activities from one screen do
        // not pile up behind the next.
        controller.pause().stop().destroy()
        // Teardown runs first, so a blank screen is still destroyed before it is reported.
        if (blank) listOf("${cls.simpleName}: blank") else emptyList()
    } catch (e: Throwable) {
        // Any Throwable, including a waitUntil timeout inside checkControls, becomes one failure
        // line cut to 300 characters. The remaining screens are still tried.
        e.printStackTrace()
        listOf("${cls.simpleName}: $e".take(300))
    }

    @Test
    fun everyKoinDefinitionResolves() {
        val koin = GlobalContext.get()
        // instanceRegistry is Koin's internal API, hence the file's OptIn. distinct() removes
        // repeats, since one definition can be registered under more than one key.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val failures = definitions.mapNotNull { def ->
            // list view models take their list type, the others an id (two for an order's detail)
            val params = if (def.primaryType == WzListViewModel::class || def.primaryType == AppMsgListViewModel::class) parametersOf(1) else parametersOf("1", "1")
            try {
                // Each definition is resolved by its own type and qualifier, with the parameters
                // given as a lambda.
                val got = koin.get<Any>(def.primaryType, def.qualifier) { params }
                // A definition that resolves to something other than its declared type is a
                // failure, just like one that throws.
                if (def.primaryType.isInstance(got)) null else "${def.primaryType.simpleName}: got $got"
            } catch (e: Throwable) {
                "${def.primaryType.simpleName}: $e".take(300)
            }
        }
        assertEquals("", failures.joinToString("\n"))
        val types = definitions.map { it.primaryType }
        // Checks that the main Api, the base library's Api, both module Apis and both
        // parameterised list view models are among the definitions.
        assertTrue(types.containsAll(listOf(Api::class, ApiServiceSl::class, WzspApi::class, ManagerApi::class, WzListViewModel::class, AppMsgListViewModel::class)))
        // the app's 36 (JsfxViewModel among them, also in the content module's 5), the manager's 10, the library's 3
        assertEquals(36 + 4 + 10 + 3, types.count { androidx.lifecycle.ViewModel::class.java.isAssignableFrom(it.java) })
    }
}
