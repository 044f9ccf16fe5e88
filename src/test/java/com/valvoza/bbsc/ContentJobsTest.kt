/*
 * Runs the content features end to end against the shared ShopServer. It covers CMS pages, the
 * home tab's location and prices, pig price detail, and the web page's login bridge and link
 * routing. It also covers monitoring video, factories, messages with unread badges, the content
 * tab, articles, technical sharing, short videos and live items. Each activity a test builds goes
 * into opened, so closeScreens tears them all down newest first, and back returns to one of them
 * by pausing and resuming it. Waits go through until, which also moves the main looper's clock.
 * Server state is read straight from server.rows before and after taps to check what a tap
 * changed.
 */
package com.valvoza.bbsc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.fragment.library.base.db.AppDatabase
import com.google.android.material.tabs.TabLayout
import com.jaldabex.library.base.activity.AppWebActivity
import com.valvoza.bbsc.main.activity.AppMessageActivity
import com.valvoza.bbsc.main.activity.AppMsgActDetailActivity
import com.valvoza.bbsc.main.activity.AppShowWebActivity
import com.valvoza.bbsc.main.activity.CqDetailActivity
import com.valvoza.bbsc.main.activity.CqListActivity
import com.valvoza.bbsc.main.activity.GoodsDetailActivity
import com.valvoza.bbsc.main.activity.GoodsListCateActivity
import com.valvoza.bbsc.main.activity.GoodsSearchActivity
import com.valvoza.bbsc.main.activity.LoginActivity
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.main.activity.MyCollectActivity
import com.valvoza.bbsc.main.activity.OrderDetailActivity
import com.valvoza.bbsc.main.activity.ZcDetailActivity
import com.valvoza.bbsc.main.activity.ZcListActivity
import com.valvoza.bbsc.main.activity.ZjDetailActivity
import com.valvoza.bbsc.main.fragment.HomeContentFragment
import com.valvoza.bbsc.main.fragment.HomeFragment
import com.valvoza.module.manager.activity.ManagerYzxxListActivity
import com.valvoza.module.wzsp.activity.JsfxActivity
import com.valvoza.module.wzsp.activity.VideoDetailActivity
import com.valvoza.module.wzsp.activity.WzDetailActivity
import com.valvoza.module.wzsp.fragment.WzListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.WebViewSettingTxSl
import kotlin.concurrent.thread
import java.time.Duration
import java.util.Locale

/** Places every fix in Zhengzhou's Jinshui district (the JVM has no geocoder). */
@Implements(Geocoder::class)
class JinshuiGeocoder {
    /**
     * Ignores the coordinates and the limit and always answers with the same single address, so
     * any fix the test sets resolves to the Jinshui district.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { adminArea = "河南省"; locality = "郑州市"; subLocality = "金水区" })

    companion object {
        // Without this static shadow the platform would report no geocoder, and the app would
        // never ask for an address.
        @JvmStatic @Implementation
        fun isPresent() = true
    }
}

/**
 * A tall 360 by 1600 dp screen, so blocks and rows further down the pages have an area and pass
 * tap's check without scrolling.
 */
@Config(qualifiers = "w360dp-h1600dp")
class ContentJobsTest : AppTestSupport() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Controllers for every screen the tests build, in build order.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Newest screen first, and each teardown sits in its own runCatching, so one screen that fails
     * to close does not stop the rest.
     */
    @After
    fun closeScreens() = opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** Like waitUntil, but the app's clock moves on too, so its delayed work (postDelayed, delay) comes due. */
    private fun until(timeoutMs: Long = 10_000, done: () -> Boolean) = waitUntil(timeoutMs) {
        // Idles inside the condition as well, so each poll advances the looper by an extra 20 ms
        // on top of waitUntil's own idling. Timers posted with delays then come due in step with
        // wall-clock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    /** Follows the activity the app has just started. */
    private fun <T : Activity> follow(cls: Class<T>): T {
        val next = next()
        assertEquals(cls.name, next.component!!.className)
        // The controller is recorded before setup, so a screen whose setup throws is still torn
        // down after the test.
        return Robolectric.buildActivity(cls, next).also { opened += it }.setup().get()
    }

    /** The texts a screen shows. */
    private fun shown(v: View): List<String> = when {
        // Unlike AppStartTest's show, blank texts are kept and order is depth-first, so callers
        // test with contains and containsAll.
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(a: Activity) = shown(a.window.decorView)

    /**
     * The layouts use the Tencent X5 WebView, whose view is the platform WebView that Robolectric
     * shadows. Any other view type throws a ClassCastException here.
     */
    private fun web(v: View) = shadowOf((v as com.tencent.smtt.sdk.WebView).view as WebView)

    private fun mainScreen(): MainActivity {
        MainActivity.goHere()
        // The main screen counts as loaded once the price field tv_bj_ga has any text.
        return follow(MainActivity::class.java).also { m -> until { m.findViewById<TextView>(R.id.tv_bj_ga)!!.text.isNotEmpty() } }
    }

    /** The showing dialog with [text] on it, once there is one. */
    private fun dialogWith(text: String): android.app.Dialog {
        var d: android.app.Dialog? = null
        // Takes the newest showing dialog with a text containing the given words, so a part of a
        // longer message is enough.
        until { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && shown(it.window!!.decorView).any { t -> t.contains(text) } }.also { d = it } != null }
        return d!!
    }

    /** Taps the submit button of the dialog that shows [text]. */
    private fun confirm(text: String) = tap(dialogWith(text).findViewById<View>(R.id.submit_dialog)!!)

    /** Turns the wheels of the region picker to [names] and confirms. */
    private fun pickRegion(vararg names: String) {
        // The region picker is the dialog carrying the 确定 button. Its wheels are gathered in
        // layout order, and the names must follow that order, for example province, city,
        // district.
        val root = dialogWith("确定").window!!.decorView
        val wheels = mutableListOf<NumberPicker>()
        fun collect(v: View) { if (v is NumberPicker) wheels += v else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(root)
        names.forEachIndexed { i, name ->
            val w = wheels[i]
            // The wheel's value is the index of the name in its displayedValues.
            val to = w.displayedValues.indexOf(name)
            val from = w.value
            // NumberPicker.setValue does not notify listeners, so the app's change listener is
            // called by hand with the old and new index. That is what lets it refill the next
            // wheel before the next name is picked.
            w.value = to
            shadowOf(w).onValueChangeListener.onValueChange(w, from, to)
        }
        // Exact text match, so the 确定 button itself is found rather than a label containing that
        // word.
        fun find(v: View): View? = if (v is TextView && v.text == "确定") v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        tap(find(root)!!)
    }

    /** Taps the list row that shows [text]. */
    private fun tapRow(root: View, text: String) {
        var v: View? = null
        // Waits for a shown TextView whose whole text matches, so list rows that are still loading
        // are retried.
        until { findText(root, text).also { v = it } != null }
        // Climbs from the text to the RecyclerView's direct child, which is the row's item view
        // holding the click listener; the text must sit inside a RecyclerView row.
        while (v!!.parent !is RecyclerView) v = v!!.parent as View
        tap(v!!)
    }

    private fun findText(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView -> v.takeIf { it.text.toString() == text }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /** Comes back to [a] from the screen it opened. */
    private fun back(a: Activity) = opened.first { it.get() === a }.pause().resume()

    /** The next screen the app starts. */
    private fun next(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call consumes exactly one
        // start; taps and next() calls must stay in the same order.
        until { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    /** The main screen on its content tab. */
    private fun contentTab(main: MainActivity): View {
        tap(main.findViewById<TabLayout>(R.id.tab_layout_main)!!.getTabAt(MainActivity.MAIN_CONTENT)!!.view)
        var root: View? = null
        // Done once exactly one HomeContentFragment exists and its view is shown; that view is the
        // root that content-tab lookups search.
        until { main.supportFragmentManager.fragments.filterIsInstance<HomeContentFragment>().singleOrNull()?.view?.takeIf { it.isShown }.also { root = it } != null }
        return root!!
    }

    /**
     * Taps tab i of the tab_layout_home strip found under root; it is used for the home page's
     * inner tabs, the content tab's sub-tabs and MyCollectActivity.
     */
    private fun tab(root: View, i: Int) = tap(root.findViewById<TabLayout>(R.id.tab_layout_home)!!.getTabAt(i)!!.view)

    /**
     * Counts user 1's rows in the likes table. As the article test shows, type "1" rows follow the
     * like button and type "2" rows the collect button; cate picks article (1) or video (2), and
     * ref is the item's id.
     */
    private fun likes(type: String, cate: String, ref: String) =
        server.rows("likes").count { it["user_id"].asString == "1" && it["type"].asString == type && it["cate"].asString == cate && it["ref"].asString == ref }

    @Test
    fun cmsPagesShowTheServersArticleBody() {
        // Consent is stored beforehand, so no consent dialog covers the screens.
        freshInstall(true)
        val main = mainScreen()
        tap(main.findViewById<View>(R.id.ll_qyjs)!!)
        var page = follow(AppShowWebActivity::class.java)
        // The page counts as loaded once the web view's shadow has recorded a loadDataWithBaseURL
        // call; its data is the article body.
        until { web(page.findViewById(R.id.webview)!!).lastLoadDataWithBaseURL != null }
        assertTrue(shown(page).contains("企业详情"))
        assertTrue(web(page.findViewById(R.id.webview)!!).lastLoadDataWithBaseURL.data.contains("我们专注于生猪养殖全产业链服务。"))

        tap(main.findViewById<View>(R.id.ll_qywh)!!)
        page = follow(AppShowWebActivity::class.java)
        until { web(page.findViewById(R.id.webview)!!).lastLoadDataWithBaseURL != null }
        assertTrue(shown(page).contains("企业文化"))
        assertTrue(web(page.findViewById(R.id.webview)!!).lastLoadDataWithBaseURL.data.contains("诚信、专业、共赢。"))

        // a page the server doesn't have shows its error instead of a body
        AppShowWebActivity.goHere("7", "企业荣誉")
        page = follow(AppShowWebActivity::class.java)
        until { shown(page).contains("文章不存在") }
        // On the error path no body is ever handed to the web view, so the shadow still holds
        // null.
        assertEquals(null, web(page.findViewById(R.id.webview)!!).lastLoadDataWithBaseURL)
    }

    @Test
    @Config(shadows = [JinshuiGeocoder::class])
    fun homeTabLocatesShowsPricesLiveMonitoringAndShortcuts() {
        freshInstall(true)
        // Granted before the main screen starts, so the app's location request is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = mainScreen()
        // The fix is set after the main screen exists but before either dialog is confirmed, so
        // the app reads this location once the user says yes.
        shadowOf(main.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 34.78; longitude = 113.68; accuracy = 20f })
        // the whole country until a place is known; then the app asks, locates and offers to switch
        assertEquals("全国", main.findViewById<TextView>(R.id.tv_location)!!.text.toString())
        // The permission prompt comes first, and the switch offer naming the geocoder's district
        // only comes after it, so the order of these two taps matters.
        confirm("是否允许app获取当前位置")
        confirm("系统检测到您所处位置为金水区")
        until { main.findViewById<TextView>(R.id.tv_bj_ga)!!.text == "14.90" }
        assertTrue(shown(main).containsAll(listOf("金水区", "+0.15", "34.50", "-0.50", "2050", "+20", "河南 2024-05-21 更新")))
        // live and monitoring blocks, inner tabs
        until { shown(main).containsAll(listOf("夏季养殖技术直播", "直播中", "济南饲料厂", "推荐", "新闻", "公告", "直播", "商品")) }
        until { shown(main).contains("夏季猪舍通风降温要点") }

        // the region picker: a manual choice is kept and priced at once
        tap(main.findViewById<View>(R.id.ll_location)!!)
        // The region pop-up belongs to the one HomeFragment; its binding gives the province row to
        // tap.
        val pop = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().addressSelectPopHolder!!.binding
        until { pop.root.isShown }
        assertTrue(shown(pop.root).containsAll(listOf("河南省", "郑州市", "金水区")))
        tap(pop.llProvince)
        pickRegion("山东省", "济南市", "历下区")
        until { main.findViewById<TextView>(R.id.tv_bj_ga)!!.text == "15.20" }
        assertTrue(shown(main).containsAll(listOf("历下区", "+0.20", "2100", "0.00", "山东 2024-05-21 更新")))

        // shortcuts and entries (the message bell needs a login)
        tap(main.findViewById<View>(R.id.ll_jsfx)!!)
        assertEquals(JsfxActivity::class.java.name, next().component!!.className)
        tap(main.findViewById<View>(R.id.ll_cqjs)!!)
        assertEquals(CqListActivity::class.java.name, next().component!!.className)
        tap(main.findViewById<View>(R.id.tv_search)!!)
        assertEquals(GoodsSearchActivity::class.java.name, next().component!!.className)
        tap(main.findViewById<View>(R.id.rl_msg)!!)
        assertEquals(LoginActivity::class.java.name, next().component!!.className)

        // the stored place comes back on the next start; declining the fix keeps it
        val again = mainScreen()
        assertEquals("历下区", again.findViewById<TextView>(R.id.tv_location)!!.text.toString())
        // Declining the offer must leave the manually chosen district and its price in place.
        tap(dialogWith("金水区").findViewById<View>(R.id.cancel_dialog)!!)
        until { again.findViewById<TextView>(R.id.tv_bj_ga)!!.text == "15.20" }
        assertEquals("历下区", again.findViewById<TextView>(R.id.tv_location)!!.text.toString())
    }

    @Test
    fun pigPricesByKindAndRegion() {
        freshInstall(true)
        var main = mainScreen()
        // prices are for members: a guest is sent to log in
        tap(main.findViewById<View>(R.id.rl_fz)!!)
        assertEquals(LoginActivity::class.java.name, next().component!!.className)

        login()
        main = mainScreen()
        tap(main.findViewById<View>(R.id.rl_zz)!!)
        val zj = follow(ZjDetailActivity::class.java)
        // Waits for the detail's first figures to arrive before checking its full contents.
        until { shown(zj).contains("36.00") }
        assertTrue(shown(zj).containsAll(listOf("全国", "肥猪", "仔猪", "二元母猪", "济南", "34.50", "郑州", "15kg")))
        assertTrue(!shown(zj).contains("15.20"))

        tap(zj.findViewById<View>(R.id.ll_location)!!)
        pickRegion("河南省", "郑州市", "金水区")
        // The old figure must go away and the chosen region's figures must appear, so stale data
        // cannot pass this wait.
        until { !shown(zj).contains("36.00") && shown(zj).containsAll(listOf("金水区", "34.50", "郑州")) }

        // another kind in the chosen region
        val tabs = zj.findViewById<TabLayout>(R.id.tab_layout_top)!!
        // Tab 2 shows another pig kind for the region that is already chosen.
        tap(tabs.getTabAt(2)!!.view)
        until { shown(zj).contains("2050") }
        assertTrue(!shown(zj).contains("2100"))
    }

    @Test
    fun webPageHandsTheTokenAndRoutesLinksIntoTheApp() {
        freshInstall(true)
        login()
        mainScreen()
        // the H5-to-app table comes from the server when the main screen starts
        fun routeOf(url: String): String? { var k: String? = null; thread { k = AppDatabase.getDB().getH5ToAppDao().findByValue(url)?.app_key }.join(); return k }
        // Done once the server's H5-to-app table has reached the local database, which happens
        // when the main screen starts.
        until { routeOf("https://www.app.example/h5/goods/list") == "app_goods_list" }
        AppWebActivity.goHereTrue("https://www.app.example/h5/activity", "春季活动")
        val page = follow(AppWebActivity::class.java)
        val web = web(page.findViewById(R.id.webView)!!)
        assertTrue(shown(page).contains("春季活动"))
        assertEquals("https://www.app.example/h5/activity", web.lastLoadedUrl)

        // the page asks for the login and gets this session's token and key
        web.getJavascriptInterface("appLoginJs").let { it.javaClass.getMethod("initAppLogin").invoke(it) }
        // The newest session row for user 1 is the one login() just made.
        val session = server.rows("sessions").last { it["user_id"].asString == "1" }
        // The app answers the page by loading a javascript:appCallBack URL, and that URL must
        // carry this session's token and login key.
        until { web.lastLoadedUrl.startsWith("javascript:appCallBack(") }
        assertTrue(web.lastLoadedUrl.contains(session["token"].asString) && web.lastLoadedUrl.contains(session["login_key"].asString))

        // links: goods detail (with an ad click reported), goods list, sales register, phone, agreement
        val client = web.webViewClient
        val view = (page.findViewById<com.tencent.smtt.sdk.WebView>(R.id.webView)!!).view as WebView
        // A missing clicks field counts as 0, so the wait below looks for exactly one more click.
        val clicks = server.rows("ads").first { it["id"].asString == "2" }["clicks"]?.asInt ?: 0
        // The client is called directly, as if the page had followed the link. A URL found in the
        // table starts a screen instead of loading.
        client.shouldOverrideUrlLoading(view, "https://www.app.example/h5/goods/detail?goods_id=1&item_id=2")
        var next = next()
        assertEquals(GoodsDetailActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("goods_id"))
        // The ad click is reported in the background, so its counter is polled rather than read
        // once.
        until { (server.rows("ads").first { it["id"].asString == "2" }["clicks"]?.asInt ?: 0) == clicks + 1 }

        client.shouldOverrideUrlLoading(view, "https://www.app.example/h5/goods/list?category_id=22")
        next = next()
        assertEquals(GoodsListCateActivity::class.java.name, next.component!!.className)
        assertEquals("22", next.getStringExtra("category_id"))

        client.shouldOverrideUrlLoading(view, "https://www.app.example/h5/manager/register")
        assertEquals(ManagerYzxxListActivity::class.java.name, next().component!!.className)

        client.shouldOverrideUrlLoading(view, "tel:400-800-0000")
        // A tel: link first asks for confirmation in a dialog showing the number; only after that
        // is the dial intent started.
        confirm("400-800-0000")
        assertEquals(Intent.ACTION_DIAL, next().action)

        client.shouldOverrideUrlLoading(view, "app://user_tips")
        // The agreement link opens a screen with the extra id 8.
        assertEquals("8", next().getStringExtra("id"))

        // a link the table doesn't know stays in the page
        client.shouldOverrideUrlLoading(view, "https://www.app.example/h5/about")
        // A link not in the table is loaded in the page itself, and no screen is started.
        until { web.lastLoadedUrl == "https://www.app.example/h5/about" }
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun monitoringListAndPlayer() {
        freshInstall(true)
        var main = mainScreen()
        // watching is for members: a guest tapping the banner is sent to log in
        var banner: View? = null
        // Waits for the banner to have a shown item with the factory's name, then taps that text's
        // parent, which holds the click.
        until { findText(main.findViewById(R.id.xbanner)!!, "郑州预混料厂").also { banner = it } != null }
        tap(banner!!.parent as View)
        assertEquals(LoginActivity::class.java.name, next().component!!.className)

        login()
        main = mainScreen()
        // The more link inside the fl_zczs block opens the full monitoring list.
        tap(main.findViewById<View>(R.id.fl_zczs)!!.findViewById<View>(R.id.ll_more)!!)
        val list = follow(ZcListActivity::class.java)
        until { shown(list).contains("包装车间") }
        assertTrue(shown(list).containsAll(listOf("猪场展示", "济南饲料厂", "原料库", "山东省济南市济南饲料厂", "郑州预混料厂", "河南省郑州市郑州预混料厂")))
        tapRow(list.window.decorView, "郑州预混料厂")
        val player = follow(ZcDetailActivity::class.java)
        // The player receives the stream URL of the row that was tapped, built on the server's
        // URL.
        assertEquals("${server.url()}uploads/m2.m3u8", player.mVideoPath)
        // Playback counts as started once isPlay holds; the cover image iv_t must then be gone.
        until { player.isPlay }
        assertEquals(View.GONE, player.findViewById<View>(R.id.iv_t)!!.visibility)
    }

    @Test
    fun factoryListAndDetail() {
        freshInstall(true)
        val main = mainScreen()
        tap(main.findViewById<View>(R.id.ll_cqjs)!!)
        val list = follow(CqListActivity::class.java)
        until { shown(list).contains("郑州预混料厂") }
        // The list shows each factory's name, description and address.
        assertTrue(shown(list).containsAll(listOf("场区列表", "济南饲料厂", "年产饲料20万吨。", "山东省济南市历城区工业路10号", "专业预混料生产。")))
        tapRow(list.window.decorView, "郑州预混料厂")
        val detail = follow(CqDetailActivity::class.java)
        until { shown(detail).contains("郑州预混料厂") }
        assertTrue(shown(detail).containsAll(listOf("专业预混料生产。", "河南省郑州市中原区建设路6号")))
    }

    @Test
    fun messagesByTabWithUnreadCountsClearedByReading() {
        freshInstall(true)
        login()
        // Counts user 1's order messages that are still unread on the server; it is called again
        // later to see reads take effect.
        fun unread() = server.rows("order_logs").count { it["user_id"].asString == "1" && it["read_status"].asString == "0" }
        // Read marks are joined into keys such as act1 or art5. The activity counts 1 unless act1
        // is read, and the two notices count 1 each unless read. With nothing read and 2 unread
        // order logs, the bell shows 1 + 2 + 2 = 5.
        val reads = server.rows("reads").filter { it["user_id"].asString == "1" }.map { it["kind"].asString + it["ref"].asString }
        val act = if ("act1" in reads) 0 else 1
        val art = listOf("art5", "art6").count { it !in reads }
        val orders = unread()
        val main = mainScreen()
        until { main.findViewById<TextView>(R.id.tv_msg_home)!!.isShown }
        assertEquals("${act + art + orders}", main.findViewById<TextView>(R.id.tv_msg_home)!!.text.toString())
        tap(main.findViewById<View>(R.id.rl_msg)!!)
        val msg = follow(AppMessageActivity::class.java)
        val tabs = msg.findViewById<TabLayout>(R.id.tab_layout_top)!!
        // A hidden badge reads as an empty string, so a zero count and a missing badge compare the
        // same way.
        fun badge(i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv_tab_msg)!!.let { if (it.isShown) it.text.toString() else "" }
        until { badge(2) != "" }
        assertEquals(listOf("聚会活动", "商城订单", "平台通知"), (0..2).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_name)!!.text.toString() })
        // The activity and order tabs hide a zero count, while the notice tab's badge is expected
        // to show "$art".
        assertEquals(listOf(if (act > 0) "$act" else "", if (orders > 0) "$orders" else "", "$art"), (0..2).map { badge(it) })

        // a notice: read on the server, its badge goes down when the list shows again
        tap(tabs.getTabAt(2)!!.view)
        // The row text begins with two ideographic spaces, and findText matches whole texts, so
        // they are part of the string.
        tapRow(msg.window.decorView, "　　平台服务升级通知")
        val notice = follow(WzDetailActivity::class.java)
        until { shown(notice).contains("平台服务升级通知") }
        assertTrue(shown(notice).contains("消息通知"))
        // Pausing and resuming the message screen is what refreshes its list and badges. If art
        // was 2 the notice badge becomes 1; if it was 1 the badge is hidden.
        back(msg)
        until { badge(2) == if (art > 1) "${art - 1}" else "" }
        assertTrue(server.rows("reads").any { it["user_id"].asString == "1" && it["kind"].asString == "art" && it["ref"].asString == "5" })

        // the activity: its goods
        tap(tabs.getTabAt(0)!!.view)
        tapRow(msg.window.decorView, "　　春季饲料促销")
        val activity = follow(AppMsgActDetailActivity::class.java)
        until { shown(activity).contains("乳猪教槽料") }
        back(msg)
        until { badge(0) == "" }

        // an order message opens its order and is read
        tap(tabs.getTabAt(1)!!.view)
        // The newest order message for user 1 by id is the one expected at the top of the list,
        // and it is found by its order number.
        val log = server.rows("order_logs").filter { it["user_id"].asString == "1" }.maxBy { it["id"].asInt }
        val sn = server.rows("orders").first { it["id"].asString == log["order_id"].asString }["order_sn"].asString
        tapRow(msg.window.decorView, "订单号：$sn")
        val order = next()
        // The message row passes its log id, so the order screen can mark that message as read.
        assertEquals(log["id"].asString, order.getStringExtra("log_id"))
        // next() has already consumed the intent, so the order screen is built directly from it
        // instead of through follow.
        Robolectric.buildActivity(OrderDetailActivity::class.java, order).also { opened += it }.setup()
        until { server.rows("order_logs").first { it["id"] == log["id"] }["read_status"].asString == "1" }
        back(msg)
        // The order tab's badge must equal whatever remains unread on the server after that read.
        until { badge(1) == if (unread() > 0) "${unread()}" else "" }
    }

    @Test
    fun contentTabWithArticleVideoAndLiveSubTabs() {
        freshInstall(true)
        val main = mainScreen()
        val content = contentTab(main)
        until { shown(content).contains("生猪价格周报") }
        assertTrue(shown(content).containsAll(listOf("文章", "视频", "直播", "本周猪价小幅上涨", "端午节发货安排公告")))
        // The home page's recommended article is not in the content tab's article list.
        assertTrue(!shown(content).contains("夏季猪舍通风降温要点"))
        // the next page failing keeps the first page's rows: only the list's footer takes the failure
        val wz = main.supportFragmentManager.fragments.filterIsInstance<HomeContentFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<WzListFragment>().single()
        // Forces a failing next page: the footer is put into its loading state, then the view
        // model reports a failure. The rows already shown must stay, and the error text must not
        // appear in the list.
        val rows = wz.adapter!!.data.size
        wz.adapter!!.loadMoreModule.loadMoreToLoading()
        wz.mViewModel.loadState.value = LoadState.Fail("网络连接失败")
        assertEquals(rows, wz.adapter!!.data.size)
        assertTrue(shown(content).contains("生猪价格周报") && !shown(content).contains("网络连接失败"))
        tab(content, HomeContentFragment.INDEX_SP)
        until { shown(content).contains("母猪分娩护理") }
        assertTrue(shown(content).containsAll(listOf("320次播放", "仔猪断奶管理", "150次播放", "饲料配比入门")))
        tab(content, HomeContentFragment.INDEX_ZB)
        until { shown(content).contains("猪病诊断公开课") }
        assertTrue(shown(content).containsAll(listOf("夏季养殖技术直播", "直播中", "秋季防疫讲座预告", "未开始", "回放")))

        // the home page's live block leads to the live sub-tab
        tab(content, HomeContentFragment.INDEX_WZ)
        // The home page's live block, through its more link, must switch back to the content tab
        // and open the live sub-tab.
        tap(main.findViewById<TabLayout>(R.id.tab_layout_main)!!.getTabAt(MainActivity.MAIN_HOME)!!.view)
        until { main.findViewById<View>(R.id.fl_zb)!!.isShown }
        tap(main.findViewById<View>(R.id.fl_zb)!!.findViewById<View>(R.id.ll_more)!!)
        until { content.isShown && shown(content).contains("猪病诊断公开课") }
    }

    @Test
    fun articlesListedReadLikedAndCollected() {
        freshInstall(true)
        var main = mainScreen()
        // recommended on the home page; a guest can read but not like
        tapRow(main.findViewById(R.id.vp_home)!!, "夏季猪舍通风降温要点")
        var detail = follow(WzDetailActivity::class.java)
        until { shown(detail).contains("技术部") }
        assertTrue(web(detail.findViewById(R.id.web)!!).lastLoadDataWithBaseURL.data.contains("保持舍内空气流通"))
        // a body whose later picture tag ends plainly after an earlier one: its picture links are read and reading ends
        val pictures = WebViewSettingTxSl(detail, detail.findViewById(R.id.web)!!, false)
        // Runs the picture scan on a daemon thread with a 5 second join. If the scan never ends,
        // the assert fails instead of hanging the run.
        val reading = thread(isDaemon = true) { pictures.setLocOnTouch("<p><img src=\"https://x/a.jpg\" alt=\"\"><img src=\"https://x/b.jpg\"><br></p>") }
        reading.join(5_000)
        assertTrue(!reading.isAlive)
        assertTrue("https://x/a.jpg" in pictures.urls)
        val likesBefore = server.rows("likes").size
        // A guest's like sends them to LoginActivity and adds no row to the likes table.
        tap(detail.findViewById<View>(R.id.ll_zan)!!)
        assertEquals(LoginActivity::class.java.name, next().component!!.className)
        assertEquals(likesBefore, server.rows("likes").size)

        login()
        main = mainScreen()
        // by category on the home page (news) and on the content tab
        tab(main.window.decorView, 1)
        until { shown(main).contains("生猪价格周报") }
        val content = contentTab(main)
        tapRow(content, "生猪价格周报")
        detail = follow(WzDetailActivity::class.java)
        until { shown(detail).contains("行情中心") }
        val zan = detail.findViewById<View>(R.id.iv_zan)!!
        val collect = detail.findViewById<View>(R.id.iv_collect)!!
        // The like and collect icons show their state through isEnabled: both are off before the
        // first tap.
        assertTrue(!zan.isEnabled && !collect.isEnabled)
        tap(detail.findViewById<View>(R.id.ll_zan)!!)
        until { zan.isEnabled }
        tap(detail.findViewById<View>(R.id.ll_collect)!!)
        until { collect.isEnabled }
        // Article 3 now has one like row (type 1) and one collection row (type 2) for user 1.
        assertEquals(1, likes("1", "1", "3"))
        assertEquals(1, likes("2", "1", "3"))

        // the collected list has it; opened again it shows liked and one tap takes the like back
        MyCollectActivity.goHere()
        val mine = follow(MyCollectActivity::class.java)
        tab(mine.window.decorView, MyCollectActivity.INDEX_WZ)
        tapRow(mine.window.decorView, "生猪价格周报")
        detail = follow(WzDetailActivity::class.java)
        // The detail only shows its stored state once loaded, so both the title and the enabled
        // like icon are waited for.
        until { shown(detail).contains("行情中心") && detail.findViewById<View>(R.id.iv_zan)!!.isEnabled }      // liked, once the detail is in
        tap(detail.findViewById<View>(R.id.ll_zan)!!)
        until { !detail.findViewById<View>(R.id.iv_zan)!!.isEnabled }
        // Taking the like back deletes its row, while the collection row stays.
        assertEquals(0, likes("1", "1", "3"))
        assertEquals(1, likes("2", "1", "3"))
    }

    @Test
    fun technicalSharingByCategory() {
        freshInstall(true)
        val main = mainScreen()
        tap(main.findViewById<View>(R.id.ll_jsfx)!!)
        val jsfx = follow(JsfxActivity::class.java)
        until { shown(jsfx).contains("夏季猪舍通风降温要点") }
        val tabs = jsfx.findViewById<TabLayout>(R.id.tab_layout_top)!!
        assertEquals(listOf("养殖技术", "疾病防治", "行业资讯", "新闻", "公告"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_name)!!.text.toString() })
        tap(tabs.getTabAt(1)!!.view)
        until { shown(jsfx).contains("非洲猪瘟日常防控指南") }
        assertTrue(!shown(jsfx).contains("夏季猪舍通风降温要点"))
        tap(tabs.getTabAt(2)!!.view)
        // An empty category shows the list's 暂无数据 placeholder.
        until { shown(jsfx).contains("暂无数据") }
        tap(tabs.getTabAt(1)!!.view)
        tapRow(jsfx.window.decorView, "非洲猪瘟日常防控指南")
        val detail = follow(WzDetailActivity::class.java)
        until { shown(detail).contains("非洲猪瘟日常防控指南") }
        assertTrue(shown(detail).contains("技术分享详情"))
    }

    @Test
    fun shortVideosPlayLikeCollectAndCountPlays() {
        freshInstall(true)
        login()
        val main = mainScreen()
        val content = contentTab(main)
        tab(content, HomeContentFragment.INDEX_SP)
        // Baselines for play count and likes are read before any tap, so the checks below compare
        // against them rather than against seed data.
        val plays = server.rows("videos").first { it["id"].asString == "2" }["play_num"].asInt
        val liked = likes("1", "2", "2")
        // the player shares the list's view model and on opening gets its last answer again: until the list's
        // next-page answer is in, that is the first page, which the player takes as a refresh (back to the first video)
        until { shown(content).contains(app.getString(com.chad.library.R.string.brvah_load_end)) }
        tapRow(content, "仔猪断奶管理")
        val video = follow(VideoDetailActivity::class.java)
        val list = video.listFragment!!
        // The cover thumbnail hides once the current video plays, and the player must open on the
        // row that was tapped, id 2.
        until { list.currentitemViewBinding?.spv?.binding?.ivThumb?.visibility == View.GONE }
        assertEquals("2", list.currentId)
        val small = list.currentitemViewBinding!!.spv.binding.controllerSmall.binding
        assertEquals("仔猪断奶管理", small.tvContent.text.toString())
        val likeNum = server.rows("videos").first { it["id"].asString == "2" }["like_num"].asInt
        // The label is the server's like_num followed by 点赞, so one tap must raise it by exactly
        // one.
        assertEquals("${likeNum}点赞", small.tvLoveNum.text.toString())
        tap(small.llLove)
        until { small.tvLoveNum.text.toString() == "${likeNum + 1}点赞" }
        assertEquals(liked + 1, likes("1", "2", "2"))
        tap(small.llCollect)
        // Collecting adds a type 2 row, and a second tap removes it again.
        until { likes("2", "2", "2") == 1 }
        tap(small.llCollect)
        until { likes("2", "2", "2") == 0 }

        // leaving counts the play
        video.onBackPressedDispatcher.onBackPressed()
        until { server.rows("videos").first { it["id"].asString == "2" }["play_num"].asInt == plays + 1 }
        assertTrue(video.isFinishing)
    }

    @Test
    fun liveListItemOpensItsLink() {
        freshInstall(true)
        val main = mainScreen()
        // the live block on the home page and the live sub-tab open the stream's page
        until { shown(main.findViewById<View>(R.id.fl_zb)!!).contains("夏季养殖技术直播") }
        // The live block's main row opens AppWebActivity on that stream's page URL.
        tap(main.findViewById<View>(R.id.fl_zb)!!.findViewById<View>(R.id.rl_main)!!)
        var page = follow(AppWebActivity::class.java)
        assertEquals("https://www.app.example/live/1", web(page.findViewById(R.id.webView)!!).lastLoadedUrl)
        val content = contentTab(main)
        tab(content, HomeContentFragment.INDEX_ZB)
        // The live sub-tab's row for the second stream opens its own page URL.
        tapRow(content, "猪病诊断公开课")
        page = follow(AppWebActivity::class.java)
        assertEquals("https://www.app.example/live/2", web(page.findViewById(R.id.webView)!!).lastLoadedUrl)
    }
}
