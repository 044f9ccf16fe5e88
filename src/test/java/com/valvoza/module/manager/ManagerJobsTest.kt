package com.valvoza.module.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.valvoza.bbsc.AppTestSupport
import com.valvoza.bbsc.main.activity.DkxdActivity
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.module.manager.activity.ManagerAddGjActivity
import com.valvoza.module.manager.activity.ManagerKhDetailActivity
import com.valvoza.module.manager.activity.ManagerKhListActivity
import com.valvoza.module.manager.activity.ManagerSelectLxrActivity
import com.jaldabex.library.base.activity.AppWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.valvoza.module.manager.activity.ManagerAddUserActivity
import com.valvoza.module.manager.activity.ManagerYzxxListActivity
import com.valvoza.module.manager.activity.ManagerYzxxDetailActivity
import com.valvoza.bbsc.main.activity.GoodsListDkActivity

class ManagerJobsTest : AppTestSupport() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it)!!.all() } } ?: emptyList())

    /** Texts of the shown views with [id] under [root], in screen order. */
    private fun texts(root: View, id: Int) = root.all().filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }

    /** The screen the app started last, created and resumed. */
    private fun <T : Activity> follow(cls: Class<T>): T {
        val intent = started()
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun started(): Intent {
        try { waitUntil { shadowOf(app).peekNextStartedActivity() != null } } catch (e: IllegalStateException) { throw AssertionError("nothing opened, told ${messages()}") }
        return shadowOf(app).nextStartedActivity!!
    }

    @Test
    fun m1Dashboard() {
        login("zhangsan")
        val plain = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val plainTabs = plain.v<TabLayout>(com.valvoza.bbsc.R.id.tab_layout_main)
        waitUntil { plainTabs.tabCount == 4 }

        login("manager")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.v<TabLayout>(com.valvoza.bbsc.R.id.tab_layout_main)
        waitUntil { tabs.tabCount == 5 }
        assertEquals("企业管理", tabs.getTabAt(3)!!.customView!!.findViewById<TextView>(com.valvoza.bbsc.R.id.tv_tab_name)!!.text)
        tabs.getTabAt(3)!!.view.performClick()

        // overview of the manager's own customers (personnel 1): this month, then in total
        val month = LocalDate.now().withDayOfMonth(1).toString()
        val mine = server.rows("users").filter { it["admin_personnel_id"]?.asString == "1" }
        val follows = server.rows("follows").filter { it["admin_personnel_id"]?.asString == "1" }
        fun shown(n: Int) = if (n == 0) "暂无" else "$n"
        waitUntil { main.findViewById<TextView>(R.id.tv_xzkh)?.text?.isNotEmpty() == true }
        val xzkh = main.v<TextView>(R.id.tv_xzkh)
        val gjqk = main.v<TextView>(R.id.tv_gjqk)
        assertEquals(shown(mine.count { it["create_time"].asString >= month }), xzkh.text)
        assertEquals(shown(follows.count { it["create_time"].asString >= month }), gjqk.text)
        main.v<TextView>(R.id.tv_lj).performClick()
        waitUntil { xzkh.text == shown(mine.size) }
        assertEquals(shown(follows.size), gjqk.text)
        assertTrue(main.v<com.tencent.smtt.sdk.WebView>(R.id.web).url!!.endsWith("name=firmStatistics"))

        main.v<View>(R.id.ll_khlb).performClick()
        assertEquals(ManagerKhListActivity::class.java.name, started().component!!.className)
        main.v<View>(R.id.ll_bbzx).performClick()
        val report = started()
        assertEquals(AppWebActivity::class.java.name, report.component!!.className)
        assertTrue(report.getStringExtra("url")!!.endsWith("name=statementIndex"))
    }

    @Test
    fun m3AddCustomer() {
        login("manager")
        ManagerKhListActivity.goHere()
        val list = follow(ManagerKhListActivity::class.java)
        list.v<View>(R.id.tv_add).performClick()
        val add = follow(ManagerAddUserActivity::class.java)
        val tel = "137" + (System.currentTimeMillis() % 100_000_000).toString().padStart(8, '0')
        type(add, R.id.det_gsmc, "李四养殖合作社")
        type(add, R.id.det_phone, tel)
        type(add, R.id.det_address, "黄岛区海港路2号")
        val before = server.rows("users").size

        // the customer's name is required: refused with its hint, nothing sent
        submit(add.window.decorView)
        told("请输入客户姓名")
        assertEquals(before, server.rows("users").size)
        type(add, R.id.det_kh_name, "李四")
        type(add, R.id.det_wx, "lisi_wx")

        waitUntil { add.mViewModel.tagListM.value != null }
        add.v<View>(R.id.dst_lyqd).performClick()
        pick(add, "朋友介绍")
        add.v<View>(R.id.dst_zcxz).performClick()
        pick(add, "规模猪场")
        add.v<View>(R.id.dst_sjqy).performClick()
        pick(add, "赵主管")
        add.v<View>(R.id.dst_xqah).performClick()
        pick(add, "钓鱼", "摄影") { picker ->
            submit(picker.window.decorView)
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            dialog.all().first { it.id == R.id.et_name }.let { (it as EditText).setText("摄影") }
            tap(dialog, "保存")
            waitUntil { texts(picker.window.decorView, R.id.cb_default).contains("摄影") }
        }
        add.v<View>(R.id.dst_khqy).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().window!!.decorView.all().any { it is TextView && it.text == "确定" } }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        add.v<View>(R.id.dst_yz_date).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")

        // two contacts and one breeding row
        add.v<View>(R.id.iv_add_lxr).performClick()
        val names = add.window.decorView.all().filter { it.id == R.id.et_name }.map { it as EditText }
        val nums = add.v<View>(R.id.ll_lxr).all().filter { it.id == R.id.et_num }.map { it as EditText }
        names[0].setText("李小四"); nums[0].setText("13700000021")
        names[1].setText("王会计"); nums[1].setText("13700000022")
        add.v<View>(R.id.ll_yzxx).all().first { it.id == R.id.tv_name }.performClick()
        pick(add, "育肥猪")
        add.v<View>(R.id.ll_yzxx).all().first { it.id == R.id.et_num }.let { (it as EditText).setText("300") }

        submit(add.window.decorView)
        closed(add)
        assertEquals(before + 1, server.rows("users").size)
        val c = server.rows("users").first { it["mobile"]?.asString == tel }
        assertEquals("李四", c["customer_name"].asString)
        assertEquals("李四养殖合作社", c["company_name"].asString)
        assertEquals("lisi_wx", c["wx_name"].asString)
        assertEquals("5", c["from_id"].asString)
        assertEquals("9", c["nature_id"].asString)
        assertEquals("2", c["admin_personnel_id"].asString)
        val hobby = server.rows("tags").first { it["tag"].asString == "摄影" }["id"].asString
        assertEquals("6,$hobby", c["hobby_id"].asString)
        assertEquals("370000", c["operating_province_id"].asString)
        assertEquals(LocalDate.now().toString(), c["raising_pigs_time"].asString)
        assertEquals(listOf("李小四", "王会计"), server.rows("contacts").filter { it["user_id"].asString == c["id"].asString }.map { it["contact_name"].asString })
        assertEquals(listOf("2:300"), server.rows("breeds").filter { it["user_id"].asString == c["id"].asString }.map { it["breed_id"].asString + ":" + it["number"].asString })
    }

    @Test
    fun m5FollowUp() {
        login("manager")
        ManagerAddGjActivity.goHere()
        val gj = follow(ManagerAddGjActivity::class.java)
        waitUntil { gj.mViewModel.tagListM.value != null }
        // a contact can only be picked once the customer is chosen
        gj.v<View>(R.id.dst_lxr).performClick()
        told("请选择公司名称后再操作")
        gj.v<View>(R.id.dst_companyname).performClick()
        pick(gj, "张三")
        gj.v<View>(R.id.dst_lxr).performClick()
        pick(gj, "张小明")
        gj.v<View>(R.id.dst_gjfs).performClick()
        pick(gj, "上门拜访")
        gj.v<View>(R.id.dst_gjsj).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        type(gj, R.id.det_gtnr, "客户要20吨育肥料")
        // one photo from the gallery, uploaded to the server
        val photo = java.io.File(app.cacheDir, "visit.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        gj.v<View>(R.id.dai_tp).all().first { it is androidx.recyclerview.widget.RecyclerView }.let { (it as ViewGroup).getChildAt(0)!!.performClick() }
        waitUntil { shadowOf(gj).peekNextStartedActivityForResult() != null }
        val get = shadowOf(gj).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, get.intent.action)
        shadowOf(gj).receiveResult(get.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        waitUntil { gj.v<com.jaldabex.library.base.view.DealerAddImage>(R.id.dai_tp).getDealerTextList().any { !it.img_url.isNullOrEmpty() } }

        val before = server.rows("follows").size
        submit(gj.window.decorView)
        closed(gj)
        assertEquals(before + 1, server.rows("follows").size)
        val f = server.rows("follows").last()
        assertEquals(listOf("1", "1", "13", "客户要20吨育肥料"), listOf("user_id", "contact_id", "follow_type", "content").map { f[it].asString })
        assertEquals(1, f["images"].asJsonArray.size())

        // open it again, switch to editing, change the content
        ManagerAddGjActivity.goHere(f["id"].asString)
        val edit = follow(ManagerAddGjActivity::class.java)
        waitUntil { texts(edit.window.decorView, R.id.tv_select_desc).contains("上门拜访") }
        submit(edit.window.decorView)
        type(edit, R.id.det_gtnr, "客户要30吨育肥料")
        submit(edit.window.decorView)
        waitUntil { server.rows("follows").first { it["id"] == f["id"] }["content"].asString == "客户要30吨育肥料" }
    }

    @Test
    fun m7SalesRegister() {
        login("manager")
        Robolectric.buildActivity(MainActivity::class.java).setup() // the register is opened over the main screen
        ManagerYzxxListActivity.goHere()
        val list = follow(ManagerYzxxListActivity::class.java)
        val root = list.window.decorView
        val customers = server.rows("users").filter { !it["admin_personnel_id"]?.asString.isNullOrEmpty() }.map { it["id"].asString }
        val register = server.rows("orders").filter { it["order_status"].asInt != -1 && it["user_id"].asString in customers }
            .sortedWith(compareBy({ it["create_time"].asString }, { it["id"].asInt })).reversed()
        fun rows(orders: List<com.google.gson.JsonObject>) = orders.map {
            it["address"].asJsonObject["consignee"].asString + " 销售数量：" + it["lines"].asJsonArray.sumOf { l -> l.asJsonObject["goods_number"].asInt } +
                "\n合计金额：" + it["money_paid"].asString + "\n日期：" + it["create_time"].asString
        }
        fun shown() = texts(root, R.id.tv_name).zip(texts(root, R.id.tv_desc)) { a, b -> "$a $b" }
        waitUntil { shown().isNotEmpty() }
        assertEquals(rows(register).take(shown().size), shown())
        fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

        // dates: the start may not be after the end; up to a year ago there were no sales
        list.v<View>(R.id.ll_sx).performClick()
        list.v<View>(R.id.ll_end_time).performClick()
        spin(dialog().all().filterIsInstance<android.widget.NumberPicker>().first(), false)
        tap(dialog(), "确定")
        list.v<View>(R.id.ll_begin_time).performClick()
        tap(dialog(), "确定")
        told("开始时间不能大于结束时间")
        tap(dialog(), "取消")
        list.v<View>(R.id.tv_ok).performClick()
        waitUntil { shown().isEmpty() }

        // region: 山东省 济南市
        list.v<View>(R.id.ll_sx).performClick()
        list.v<View>(R.id.tv_cz).performClick()
        list.v<View>(R.id.ll_c).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialog().all().any { it is android.widget.NumberPicker } }
        tap(dialog(), "确定")
        assertEquals("济南市", list.v<TextView>(R.id.tv_c).text)
        list.v<View>(R.id.tv_ok).performClick()
        val jinan = register.filter { it["address"].asJsonObject["city_id"].asString == "370100" }
        waitUntil { shown().isNotEmpty() }
        assertEquals(rows(jinan).take(shown().size), shown())

        // the first sale in detail: who bought, and each product
        tap(root, texts(root, R.id.tv_name).first(), R.id.tv_name)
        val detail = follow(ManagerYzxxDetailActivity::class.java)
        waitUntil { detail.v<ViewGroup>(R.id.ll_goods).childCount > 0 }
        val lines = jinan[0]["lines"].asJsonArray.map { it.asJsonObject["goods_name"].asString }
        assertEquals(lines, texts(detail.v(R.id.ll_goods), R.id.tv_desc_yzxx).map { it.substringBefore("\n") })
        assertTrue(texts(detail.window.decorView, R.id.et_desc).contains(jinan[0]["address"].asJsonObject["consignee"].asString))
    }

    /** Turns a wheel one step, as a finger does. */
    private fun spin(wheel: android.widget.NumberPicker, up: Boolean) {
        android.widget.NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(wheel, wheel.value + if (up) 1 else -1, true)
        waitUntil { true }
    }

    /** Types into the edit field of the form row [id]. */
    private fun type(a: Activity, id: Int, text: String) = type(a.window.decorView, id, text)
    private fun type(root: View, id: Int, text: String) = (root.findViewById<View>(id)!!.all().first { it is EditText } as EditText).setText(text)

    /** Taps a form's submit bar: its inner ll_submit takes the touch, and it ignores a tap within 500 ms of the last one. */
    private fun submit(root: View) {
        Thread.sleep(500)
        submitBar(root.findViewById<View>(R.id.dst_submit)!!)
    }

    private fun submitBar(bar: View) = bar.findViewById<View>(R.id.ll_submit)!!.performClick()

    private fun closed(a: Activity) = try { waitUntil { a.isFinishing } } catch (e: IllegalStateException) { throw AssertionError("still open, told ${messages()}") }

    private fun told(text: String) = try { waitUntil { text in messages() } } catch (e: IllegalStateException) { throw AssertionError("not told $text but ${messages()}") }

    /** The last toast and the texts of the dialog on screen: what the user is told. */
    private fun messages(): List<String> = listOfNotNull(ShadowToast.getTextOfLatestToast()) +
        (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.all()?.filterIsInstance<TextView>()?.map { it.text.toString() } ?: emptyList())

    /** Opens the picker [caller] started for a result, taps [choices] in it (then [confirm] or the title's 确定), and hands its answer back. */
    private fun pick(caller: Activity, vararg choices: String, more: ((Activity) -> Unit)? = null) {
        waitUntil { shadowOf(caller).peekNextStartedActivityForResult() != null }
        val req = shadowOf(caller).nextStartedActivityForResult
        shadowOf(app).nextStartedActivity // the same start, as the plain list records it
        @Suppress("UNCHECKED_CAST")
        val picker = Robolectric.buildActivity(Class.forName(req.intent.component!!.className) as Class<Activity>, req.intent).setup().get()
        more?.invoke(picker)
        for (c in choices) {
            waitUntil { texts(picker.window.decorView, R.id.cb_default).any { it.startsWith(c) } }
            tap(picker.window.decorView, c, R.id.cb_default)
        }
        if (!picker.isFinishing) picker.v<View>(R.id.tv_add).performClick()
        assertTrue(picker.isFinishing)
        shadowOf(caller).receiveResult(req.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitUntil { true }
    }

    /** Taps the shown text starting with [text] (with [id] if given) under [root], as a finger would: its nearest clickable container takes it. */
    private fun tap(root: View, text: String, id: Int? = null) {
        var v: View = root.all().first { it is TextView && it.isShown && (id == null || it.id == id) && it.text.toString().startsWith(text) }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }
}
