/*
 * Drives the manager module's screens under Robolectric as a signed-in user, tapping and typing
 * through real views and then checking both what the screens show and the rows that server.rows
 * reads back afterwards. A few helpers carry every test: all() flattens a view tree, texts() reads
 * the shown texts with a given id, tap() turns a text into a touch on its clickable container, and
 * started() and follow() take the next recorded activity start and, for follow(), build that
 * screen. pick() runs a picker that was started for a result and hands its result back to the
 * caller. Starts are queued per application, so each one must be consumed in the order it
 * happened, or later checks read the wrong intent.
 */
package com.valvoza.module.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.jaldabex.library.base.activity.AppWebActivity
import com.jaldabex.library.base.activity.BaseTextSelectActivity
import com.jaldabex.library.base.view.DealerAddImage
import com.valvoza.bbsc.AppTestSupport
import com.valvoza.bbsc.main.activity.ConfirmOrderActivity
import com.valvoza.bbsc.main.activity.DkxdActivity
import com.valvoza.bbsc.main.activity.GoodsListDkActivity
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.main.activity.OrderToPayActivity
import com.valvoza.bbsc.main.activity.PayResultActivity
import com.valvoza.module.manager.activity.ManagerAddGjActivity
import com.valvoza.module.manager.activity.ManagerAddUserActivity
import com.valvoza.module.manager.activity.ManagerKhDetailActivity
import com.valvoza.module.manager.activity.ManagerKhListActivity
import com.valvoza.module.manager.activity.ManagerSelectLxrActivity
import com.valvoza.module.manager.activity.ManagerYzxxDetailActivity
import com.valvoza.module.manager.activity.ManagerYzxxListActivity
import com.valvoza.module.manager.fragment.ManagerKhDetailYzqkFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

/**
 * The manager module's jobs, run by the seed's admin (manager/123456) against the stand-in server:
 * each test drives the screens by taps and typing and checks what they show and what the server holds.
 */
class ManagerJobsTest : AppTestSupport() {
    /**
     * Read again on every use. shadowOf(app) records activity starts and popups for the whole
     * application, so starts made by any screen are visible through it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The non-null assertion makes a missing id fail right at the lookup, rather than later as a
     * confusing cast or a null.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Depth-first and pre-order: the view comes first, then each child's subtree in child order.
     * For example, a LinearLayout holding two TextViews gives [layout, first, second]. texts() and
     * tap() rely on this order to mean screen order, and a plain View yields just itself.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it)!!.all() } } ?: emptyList())

    /** Texts of the shown views with [id] under [root], in screen order. */
    private fun texts(root: View, id: Int) = root.all().filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }

    /** The screen the app started last, created and resumed. */
    private fun <T : Activity> follow(cls: Class<T>): T {
        // This consumes the start, so the next started() or follow() sees the start after it.
        val intent = started()
        // The class name is checked before anything is built, so a tap that opened the wrong
        // screen fails here with both names.
        assertEquals(cls.name, intent.component!!.className)
        // The recorded intent is passed in so the screen receives its extras; setup() takes it
        // through create, start and resume.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun started(): Intent {
        // Peeking leaves the record queued while waiting. If waitUntil gives up with an
        // IllegalStateException, the AssertionError carries the latest toast and dialog texts,
        // which usually say why the screen refused to open anything.
        try { waitUntil { shadowOf(app).peekNextStartedActivity() != null } } catch (e: IllegalStateException) { throw AssertionError("nothing opened, told ${messages()}") }
        // This pops the oldest recorded start, so each start is returned exactly once.
        return shadowOf(app).nextStartedActivity!!
    }

    @Test
    fun dashboard() {
        // A customer login first: its main screen must settle on four tabs, which is the baseline
        // the manager's extra tab is compared against.
        login("zhangsan")
        val plain = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val plainTabs = plain.v<TabLayout>(com.valvoza.bbsc.R.id.tab_layout_main)
        waitUntil { plainTabs.tabCount == 4 }

        login("manager")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.v<TabLayout>(com.valvoza.bbsc.R.id.tab_layout_main)
        // The manager's permission answer adds a fifth tab, and index 3 is where the test expects
        // it.
        waitUntil { tabs.tabCount == 5 }
        assertEquals("企业管理", tabs.getTabAt(3)!!.customView!!.findViewById<TextView>(com.valvoza.bbsc.R.id.tv_tab_name)!!.text)
        tap(tabs.getTabAt(3)!!.view)

        // overview of the manager's own customers (personnel 1): this month, then in total
        val month = LocalDate.now().withDayOfMonth(1).toString()
        // Only customers and follow-ups whose admin_personnel_id is "1" count toward the manager's
        // own figures.
        val mine = server.rows("users").filter { it["admin_personnel_id"]?.asString == "1" }
        val follows = server.rows("follows").filter { it["admin_personnel_id"]?.asString == "1" }
        // A zero count is displayed as the text "暂无" instead of "0"; for example, 0 gives "暂无" and
        // 7 gives "7".
        fun shown(n: Int) = if (n == 0) "暂无" else "$n"
        // Safe calls are used because the tab's fragment may not be inflated yet, so the view can
        // be missing at first.
        waitUntil { main.findViewById<TextView>(R.id.tv_xzkh)?.text?.isNotEmpty() == true }
        val xzkh = main.v<TextView>(R.id.tv_xzkh)
        val gjqk = main.v<TextView>(R.id.tv_gjqk)
        // create_time is compared as a string against the ISO date of the month's first day, which
        // works because ISO dates sort lexically. A time on or after that day counts as this
        // month.
        assertEquals(shown(mine.count { it["create_time"].asString >= month }), xzkh.text)
        assertEquals(shown(follows.count { it["create_time"].asString >= month }), gjqk.text)
        // tv_lj switches both counters to totals. Only xzkh is awaited, and gjqk is checked right
        // after, so both must update together.
        tap(main.v<TextView>(R.id.tv_lj))
        waitUntil { xzkh.text == shown(mine.size) }
        assertEquals(shown(follows.size), gjqk.text)
        assertTrue(main.v<com.tencent.smtt.sdk.WebView>(R.id.web).url!!.endsWith("name=firmStatistics"))

        // the five entries the server's auth_list allows
        val opened = listOf(R.id.ll_xzkh to ManagerAddUserActivity::class.java, R.id.ll_xzgj to ManagerAddGjActivity::class.java,
                R.id.ll_xzdd to DkxdActivity::class.java, R.id.ll_khlb to ManagerKhListActivity::class.java, R.id.ll_bbzx to AppWebActivity::class.java).map { (button, screen) ->
            tap(main.v<View>(button))
            // Each entry's start is consumed straight after its tap, so the next tap's start is
            // the next record. map keeps the intents in order, so the last one belongs to ll_bbzx.
            started().also { assertEquals(screen.name, it.component!!.className) }
        }
        // The report entry opens the web screen with its page passed in the "url" extra.
        assertTrue(opened.last().getStringExtra("url")!!.endsWith("name=statementIndex"))
    }

    @Test
    fun customerList() {
        login("manager")
        // goHere only records a start; follow() then builds the list from that start's intent.
        ManagerKhListActivity.goHere()
        val list = follow(ManagerKhListActivity::class.java)
        val root = list.window.decorView
        // Customers are users with a non-empty admin_personnel_id, kept in server order; the
        // expected lists assume the screen shows them in that same order.
        val customers = server.rows("users").filter { !it["admin_personnel_id"]?.asString.isNullOrEmpty() }
        fun companies(keep: (JsonObject) -> Boolean) = customers.filter(keep).map { it["company_name"].asString }
        waitUntil { texts(root, R.id.tv_name).isNotEmpty() }
        // Only the rows the RecyclerView has drawn exist as views, so the comparison checks that
        // the drawn rows are a prefix of the expected companies.
        assertEquals(companies { true }.take(texts(root, R.id.tv_name).size), texts(root, R.id.tv_name))

        // runs [action] and waits for the list the server then answers
        fun reloaded(action: () -> Unit) {
            // The old list is taken before the action. The identity check (!==) treats even an
            // equal new list as a fresh answer, so a reload that returns the same rows still ends
            // the wait.
            val old = list.mViewModel.baseListM.value
            action()
            waitUntil { list.mViewModel.baseListM.value !== old }
        }

        // filter by nature 规模猪场, then by the sales person's name (the pool), then reset; the pop-up covers the list until it closes
        waitUntil { list.mViewModel.tagSxListM.value != null }
        // The filter pop-up can only open once tagSxListM has loaded its tags, which is why that
        // is awaited before the first call.
        fun filter(nature: String?, pool: String, shows: List<String>) {
            tap(list.v<View>(R.id.ll_sx))
            // The pop-up is the latest one the application shadow recorded, taken straight after
            // the tap that opens it.
            val popup = shadowOf(app).latestPopupWindow
            val pop = popup.contentView
            waitUntil { popup.isShowing && texts(pop, R.id.tv_item).isNotEmpty() }
            // Reset is tapped first, so choices left from an earlier call do not carry into this
            // one.
            tap(pop.findViewById<View>(R.id.tv_cz)!!)
            // A null nature taps no tag, leaving the nature filter unset after the reset.
            nature?.let { tap(pop, it, R.id.tv_item) }
            pop.findViewById<EditText>(R.id.et_sjqy)!!.setText(pool)
            reloaded { tap(pop.findViewById<View>(R.id.tv_ok)!!) }
            waitUntil { !popup.isShowing }
            // The shown names must be non-empty and equal to a prefix of [shows], for the same
            // drawn-rows reason as the first check.
            waitFor(true) { texts(root, R.id.tv_name).let { it.isNotEmpty() && it == shows.take(it.size) } }
        }
        // The tag shown as 规模猪场 is expected to narrow the list to users whose nature_id is "9".
        filter("规模猪场", "", companies { it["nature_id"]?.asString == "9" })
        // The typed name is expected to narrow the list to users whose admin_personnel_id is "2".
        filter(null, "赵主管", companies { it["admin_personnel_id"].asString == "2" })
        filter(null, "", companies { true })

        // search a name nobody has: the empty page; then zhangsan
        list.v<EditText>(R.id.et_search).setText("nobody")
        // The search sends the text typed into et_search and waits for a new answer.
        reloaded { tap(list.v<View>(R.id.tv_search)) }
        waitUntil { texts(root, R.id.tv_name).isEmpty() }
        list.v<EditText>(R.id.et_search).setText("zhangsan")
        reloaded { tap(list.v<View>(R.id.tv_search)) }
        // The search must leave exactly one row, so the later first() lookups of row buttons hit
        // that row.
        waitUntil { texts(root, R.id.tv_name) == listOf("张三生态养殖场") }

        // row actions: detail, add follow-up, contacts (and call one), order for the customer
        tap(root, "张三生态养殖场", R.id.tv_name)
        val detail = started()
        assertEquals(ManagerKhDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen is keyed by the customer's id, passed in the user_info_id extra.
        assertEquals("1", detail.getStringExtra("user_info_id"))
        // first() is enough here because only one row is shown.
        tap(root.all().first { it.id == R.id.ll_tjgj })
        val gj = started()
        assertEquals(ManagerAddGjActivity::class.java.name, gj.component!!.className)
        assertEquals("张三", gj.getStringExtra("customer_name"))
        tap(root.all().first { it.id == R.id.ll_dkxd })
        val dk = started()
        assertEquals(DkxdActivity::class.java.name, dk.component!!.className)
        assertEquals("1", dk.getStringExtra("user_info_id"))
        tap(root.all().first { it.id == R.id.ll_lxkh })
        val lxr = follow(ManagerSelectLxrActivity::class.java)
        // Each expected label is the contact name, exactly seven spaces, then the mobile number,
        // matching the cb_default text on each row.
        val contacts = server.rows("contacts").filter { it["user_id"].asString == "1" }.map { it["contact_name"].asString + "       " + it["contact_mobile"].asString }
        waitUntil { texts(lxr.window.decorView, R.id.cb_default).isNotEmpty() }
        assertEquals(contacts.take(texts(lxr.window.decorView, R.id.cb_default).size), texts(lxr.window.decorView, R.id.cb_default))
        // This calls the first contact, so the expected number is that of the customer's first
        // contact row.
        tap(lxr.window.decorView.all().first { it.id == R.id.ll_call })
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "呼叫")
        val call = started()
        // Confirming the dialog starts a dial intent, not a direct call.
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:13700000011", call.dataString)
    }

    @Test
    fun addCustomer() {
        login("manager")
        ManagerKhListActivity.goHere()
        val list = follow(ManagerKhListActivity::class.java)
        tap(list.v<View>(R.id.tv_add))
        val add = follow(ManagerAddUserActivity::class.java)
        // Last eight digits of the current time, zero-padded after "137", give an 11-digit number
        // that differs between runs. For example, a remainder of 1234567 gives "13701234567". It
        // is later used to find the new row by mobile.
        val tel = "137" + (System.currentTimeMillis() % 100_000_000).toString().padStart(8, '0')
        type(add, R.id.det_gsmc, "李四养殖合作社")
        type(add, R.id.det_phone, tel)
        type(add, R.id.det_address, "黄岛区海港路2号")
        // The count taken before submitting proves that a refused submit adds no user.
        val before = server.rows("users").size

        // the customer's name is required: refused with its hint, nothing sent
        submit(add.window.decorView)
        told("请输入客户姓名")
        assertEquals(before, server.rows("users").size)
        type(add, R.id.det_kh_name, "李四")
        type(add, R.id.det_wx, "lisi_wx")

        // The pickers below are built from tagListM, so they cannot open until it has loaded.
        waitUntil { add.mViewModel.tagListM.value != null }
        tap(add.v<View>(R.id.dst_lyqd))
        pick(add, "朋友介绍")
        tap(add.v<View>(R.id.dst_zcxz))
        pick(add, "规模猪场")
        tap(add.v<View>(R.id.dst_sjqy))
        pick(add, "赵主管")
        tap(add.v<View>(R.id.dst_xqah))
        // Before choosing, [more] submits the picker's own bar, which opens a dialog for a new
        // tag. It saves "摄影" and waits until that tag is listed, so both choices can then be
        // ticked.
        pick(add, "钓鱼", "摄影") { picker ->
            submit(picker.window.decorView)
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            dialog.all().first { it.id == R.id.et_name }.let { (it as EditText).setText("摄影") }
            tap(dialog, "保存")
            waitUntil { texts(picker.window.decorView, R.id.cb_default).contains("摄影") }
        }
        tap(add.v<View>(R.id.dst_khqy))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().window!!.decorView.all().any { it is TextView && it.text == "确定" } }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        tap(add.v<View>(R.id.dst_yz_date))
        // The date dialog is confirmed unchanged, which should store today's date as
        // raising_pigs_time.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")

        // two contacts and one breeding row
        tap(add.v<View>(R.id.iv_add_lxr))
        // After one more contact is added there are two contact rows, so et_name indexes 0 and 1
        // are the two contacts. Numbers are looked up only under ll_lxr because the breeding rows
        // also use et_num.
        val names = add.window.decorView.all().filter { it.id == R.id.et_name }.map { it as EditText }
        val nums = add.v<View>(R.id.ll_lxr).all().filter { it.id == R.id.et_num }.map { it as EditText }
        names[0].setText("李小四"); nums[0].setText("13700000021")
        names[1].setText("王会计"); nums[1].setText("13700000022")
        // The breeding row's tv_name opens the breed picker.
        tap(add.v<View>(R.id.ll_yzxx).all().first { it.id == R.id.tv_name })
        pick(add, "育肥猪")
        add.v<View>(R.id.ll_yzxx).all().first { it.id == R.id.et_num }.let { (it as EditText).setText("300") }

        submit(add.window.decorView)
        // The screen must finish after a successful submit; otherwise the error shows what the
        // user was told.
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
        // Hobby ids are joined by commas in the order they were picked: "6" for the first, then
        // the new tag's id.
        assertEquals("6,$hobby", c["hobby_id"].asString)
        assertEquals("370000", c["operating_province_id"].asString)
        assertEquals(LocalDate.now().toString(), c["raising_pigs_time"].asString)
        // Contacts are stored in the order they were entered.
        assertEquals(listOf("李小四", "王会计"), server.rows("contacts").filter { it["user_id"].asString == c["id"].asString }.map { it["contact_name"].asString })
        // Each breeding row is rendered as breed_id:number, so "2:300" is breed id 2 with 300
        // head.
        assertEquals(listOf("2:300"), server.rows("breeds").filter { it["user_id"].asString == c["id"].asString }.map { it["breed_id"].asString + ":" + it["number"].asString })
    }

    @Test
    fun halfFilledBreedingRowIsRefused() {
        login("manager")
        ManagerAddUserActivity.goHere()
        val add = follow(ManagerAddUserActivity::class.java)
        val tel = "137" + (System.currentTimeMillis() % 100_000_000).toString().padStart(8, '0')
        type(add, R.id.det_kh_name, "李五")
        type(add, R.id.det_phone, tel)
        // no contact row left, and a breeding row with a count but no breed: refused, nothing saved
        tap(add.v<View>(R.id.ll_lxr).all().first { it.id == R.id.iv_close })
        add.v<View>(R.id.ll_yzxx).all().first { it.id == R.id.et_num }.let { (it as EditText).setText("50") }
        submit(add.window.decorView)
        told("请完善或删除养殖信息")
        // The refusal must leave no user with this run's number.
        assertTrue(server.rows("users").none { it["mobile"]?.asString == tel })
    }

    @Test
    fun customerDetail() {
        login("manager")
        // The detail screen is opened for customer id "1", whose rows of:() filters on.
        ManagerKhDetailActivity.goHere("1")
        val detail = follow(ManagerKhDetailActivity::class.java)
        val tabs = detail.v<TabLayout>(R.id.tab_layout_top)
        assertEquals(listOf("基础信息", "联系人", "养殖情况", "跟进情况", "客户订单"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // Tapping a tab, then taking the i-th fragment whose class name starts with
        // ManagerKhDetail, assumes the fragment manager lists them in tab order. requireView()
        // fails if that page was never created.
        fun page(i: Int): View {
            tap(tabs.getTabAt(i)!!.view)
            return detail.supportFragmentManager.fragments.filter { it.javaClass.simpleName.startsWith("ManagerKhDetail") }[i].requireView()
        }
        fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView
        // Each matching row becomes its [keys] values joined by one space; for example, keys
        // contact_name and contact_mobile give "name mobile".
        fun of(table: String, vararg keys: String) = server.rows(table).filter { it["user_id"].asString == "1" }.map { r -> keys.joinToString(" ") { r[it].asString } }
        // Finds the [id] row whose subtree shows [text] and taps that row's iv_icon_r, which opens
        // its edit or delete action.
        fun icon(root: View, id: Int, text: String) =
            tap(root.all().first { it.id == id && it.all().any { t -> t is TextView && t.text == text } }.findViewById<View>(R.id.iv_icon_r)!!)

        // basic info: shown, then edited (the customer's name may not be emptied)
        val jcxx = page(0)
        waitUntil { texts(jcxx, R.id.et_desc).contains("张三生态养殖场") }
        assertTrue(jcxx.findViewById<View>(R.id.dst_zcxz)!!.all().any { it is TextView && it.text == "个体养殖户" })
        // The first submit switches the page to editing, which is why the name is emptied only
        // after it.
        submit(jcxx)
        type(jcxx, R.id.det_kh_name, "")
        submit(jcxx)
        told("请输入客户姓名")
        type(jcxx, R.id.det_kh_name, "张三")
        type(jcxx, R.id.det_address, "历城区港沟街道2号")
        submit(jcxx)
        told("保存成功")
        // Row 0 of users is taken to be customer 1.
        assertEquals("历城区港沟街道2号", server.rows("users")[0]["operating_address"].asString)
        assertEquals("张三", server.rows("users")[0]["customer_name"].asString)

        // contacts: add (the phone is required), then edit
        val lxr = page(1)
        val hadContacts = of("contacts", "contact_name", "contact_mobile")
        tap(lxr, "添加联系人")
        val contact = dialog()
        type(contact, R.id.et_name, "张小五")
        tap(contact, "保存")
        // The dialog refuses a contact without a phone and stays open, so the same view is typed
        // into next.
        told("请输入联系人电话")
        type(contact, R.id.et_phone, "13700000031")
        tap(contact, "保存")
        waitUntil { lxr.all().any { it is TextView && it.isShown && it.text == "张小五" } }
        // The new contact is appended after the existing ones.
        assertEquals(hadContacts + "张小五 13700000031", of("contacts", "contact_name", "contact_mobile"))
        // The edit reuses the same dialog views, so `contact` still points at the fields being
        // changed.
        icon(lxr, R.id.det_lxr, "张小五")
        type(contact, R.id.et_name, "张五五")
        tap(contact, "保存")
        waitUntil { of("contacts", "contact_name", "contact_mobile") == hadContacts + "张五五 13700000031" }

        // breeding: add 仔猪 x 50, change it to 80, delete it
        val yzqk = page(2)
        val hadBreeds = of("breeds", "breed_id", "number")
        tap(yzqk, "添加养殖情况")
        val breed = dialog()
        // The breed row starts a picker for a result from the detail activity, so pick() is given
        // `detail` and not the dialog.
        tap(breed.findViewById<View>(R.id.rl_yzpz)!!)
        pick(detail, "仔猪")
        type(breed, R.id.et_num, "50")
        tap(breed, "保存")
        // "3 50" is breed_id 3 with number 50, appended after the existing rows.
        waitUntil { of("breeds", "breed_id", "number") == hadBreeds + "3 50" }
        waitUntil { yzqk.all().any { it is TextView && it.isShown && it.text == "仔猪" } }
        icon(yzqk, R.id.det_yzpz, "仔猪")
        type(breed, R.id.et_num, "80")
        tap(breed, "保存")
        waitUntil { of("breeds", "breed_id", "number") == hadBreeds + "3 80" }
        waitUntil { yzqk.all().any { it is TextView && it.isShown && it.text == "80" } }
        // The count row's icon asks for confirmation, and 确定 deletes the row, bringing the table
        // back to its earlier rows.
        icon(yzqk, R.id.det_yzsl, "80")
        tap(dialog(), "确定")
        waitUntil { of("breeds", "breed_id", "number") == hadBreeds }
        // attributes without a breed list: the breed picker still opens (was a crash)
        val yzqkPage = detail.supportFragmentManager.fragments.filterIsInstance<ManagerKhDetailYzqkFragment>().single()
        // copy() keeps every other attribute and only clears the breed list.
        yzqkPage.mViewModel.tagListM.value = yzqkPage.mViewModel.tagListM.value!!.copy(breed = null)
        tapAgain(yzqkPage.submitView!!.findViewById<View>(R.id.ll_submit)!!)   // a fast run may come back to the add button within its 500 ms
        tap(breed.findViewById<View>(R.id.rl_yzpz)!!)
        // Only the class name is checked: the picker must start even with no breed list.
        assertEquals(BaseTextSelectActivity::class.java.name, startedForResult(detail).intent.component!!.className)
        shadowOf(app).nextStartedActivity // the same start, as the plain list records it
        // Dismissing the dialog whose decor view is `breed` keeps it from being the latest dialog
        // for later lookups.
        ShadowDialog.getShownDialogs().first { it.window!!.decorView === breed }.dismiss()

        // follow-ups: the customer's records, and adding one for them
        val gjqk = page(3)
        waitUntil { texts(gjqk, R.id.tv_select_desc).isNotEmpty() }
        // At least one shown follow-up text must be the content of one of this customer's follow
        // rows.
        assertTrue(texts(gjqk, R.id.tv_select_desc).any { it in of("follows", "content") })
        tap(gjqk, "添加跟进情况")
        val gj = started()
        assertEquals(ManagerAddGjActivity::class.java.name, gj.component!!.className)
        assertEquals("1" to "张三", gj.getStringExtra("user_info_id") to gj.getStringExtra("customer_name"))

        // orders: the customer's orders, and ordering on their behalf
        val khdd = page(4)
        waitUntil { texts(khdd, R.id.tv_sn).isNotEmpty() }
        // Every shown order number must belong to this customer; the list may show fewer than all
        // of them.
        assertTrue(of("orders", "order_sn").containsAll(texts(khdd, R.id.tv_sn)))
        tap(khdd, "代客下单")
        val dk = started()
        assertEquals(DkxdActivity::class.java.name, dk.component!!.className)
        // showInfo carries the user's login and mobile joined by a space.
        assertEquals("1" to "zhangsan 13800000001", dk.getStringExtra("user_info_id") to dk.getStringExtra("showInfo"))
    }

    @Test
    fun followUp() {
        login("manager")
        ManagerAddGjActivity.goHere()
        val gj = follow(ManagerAddGjActivity::class.java)
        // The company and contact pickers are built from tagListM, so it must be loaded first.
        waitUntil { gj.mViewModel.tagListM.value != null }
        // a contact can only be picked once the customer is chosen
        tap(gj.v<View>(R.id.dst_lxr))
        // The contact picker refuses while no company is set.
        told("请选择公司名称后再操作")
        tap(gj.v<View>(R.id.dst_companyname))
        pick(gj, "张三")
        // tapAgain is used because this row was tapped within 500 ms before.
        tapAgain(gj.v(R.id.dst_lxr))
        pick(gj, "张小明")
        tap(gj.v<View>(R.id.dst_gjfs))
        pick(gj, "上门拜访")
        tap(gj.v<View>(R.id.dst_gjsj))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        type(gj, R.id.det_gtnr, "客户要20吨育肥料")
        // one photo from the gallery, uploaded to the server
        val photo = File(app.cacheDir, "visit.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The first child of the image grid's RecyclerView is the add cell that opens the gallery.
        gj.v<View>(R.id.dai_tp).all().first { it is androidx.recyclerview.widget.RecyclerView }.let { tap((it as ViewGroup).getChildAt(0)!!) }
        val get = startedForResult(gj)
        assertEquals(Intent.ACTION_GET_CONTENT, get.intent.action)
        // The gallery answer is handed straight to the screen as RESULT_OK with the file's Uri.
        shadowOf(gj).receiveResult(get.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        // The image counts as uploaded only once one entry has a non-empty img_url, and the submit
        // must wait for that.
        waitUntil { gj.v<DealerAddImage>(R.id.dai_tp).getDealerTextList().any { !it.img_url.isNullOrEmpty() } }

        val before = server.rows("follows").size
        submit(gj.window.decorView)
        closed(gj)
        assertEquals(before + 1, server.rows("follows").size)
        // The last follow row is the one just added.
        val f = server.rows("follows").last()
        // user_id and contact_id are "1" from the picks, and follow_type "13" is the id stored for
        // the visit type that was picked.
        assertEquals(listOf("1", "1", "13", "客户要20吨育肥料"), listOf("user_id", "contact_id", "follow_type", "content").map { f[it].asString })
        assertEquals(1, f["images"].asJsonArray.size())

        // open it again, switch to editing, change the content
        ManagerAddGjActivity.goHere(f["id"].asString)
        // Opening with the follow's id loads it for viewing.
        val edit = follow(ManagerAddGjActivity::class.java)
        waitUntil { texts(edit.window.decorView, R.id.tv_select_desc).contains("上门拜访") }
        submit(edit.window.decorView)
        type(edit, R.id.det_gtnr, "客户要30吨育肥料")
        submit(edit.window.decorView)
        // The ids are compared as JsonElements with ==, which compares their values.
        waitUntil { server.rows("follows").first { it["id"] == f["id"] }["content"].asString == "客户要30吨育肥料" }
    }

    @Test
    fun orderForCustomer() {
        login("manager")
        DkxdActivity.goHere()
        // The controller is kept so the screen can be paused and resumed around the pickers;
        // started() consumes the start that goHere recorded.
        val dkc = Robolectric.buildActivity(DkxdActivity::class.java, started()).setup()
        val dk = dkc.get()
        // no customer chosen yet: goods cannot be added
        waitUntil { dk.window.decorView.all().any { it.id == R.id.ll_to_add } }
        tap(dk.window.decorView.all().first { it.id == R.id.ll_to_add })
        told("请选择客户后再操作")
        // Pausing before leaving and resuming after the picker mirrors a real return to this
        // screen, so its resume work runs.
        dkc.pause()
        tap(dk.v<View>(R.id.dst_kh))
        pick(dk, "wangwu")
        dkc.resume()
        // tv_to_add1 appears only once a customer is set.
        waitUntil { texts(dk.window.decorView, R.id.tv_to_add1).isNotEmpty() }
        dkc.pause()
        tap(dk.window.decorView.all().first { it.id == R.id.ll_to_add })
        val goods = follow(GoodsListDkActivity::class.java)
        waitUntil { texts(goods.window.decorView, R.id.tv_goods_item).isNotEmpty() }
        // pick 育肥猪配合饲料 in its spec pop-up (40kg bags): a quantity of 0 is refused, then 3 bags
        var card = goods.window.decorView.all().first { it.id == R.id.tv_goods_item && (it as TextView).text == "育肥猪配合饲料" }
        // Climbs from the name label up through its parents until reaching the card that holds the
        // add-to-cart icon.
        while (card.findViewById<View>(R.id.iv_add_cart_item) == null) card = card.parent as View
        tap(card.findViewById<View>(R.id.iv_add_cart_item)!!)
        val pop = shadowOf(app).latestPopupWindow.contentView
        waitUntil { texts(pop, R.id.tv_goods_name) == listOf("育肥猪配合饲料") }
        // The quantity field is set directly as a TextView's text.
        pop.findViewById<TextView>(R.id.et_item_num)!!.text = "0"
        tap(pop.findViewById<View>(R.id.tv_dk_qr)!!)
        told("商品数量不能为0")
        pop.findViewById<TextView>(R.id.et_item_num)!!.text = "3"
        tap(pop.findViewById<View>(R.id.tv_dk_qr)!!)
        // The total is shown with a yen sign and two decimals.
        waitUntil { goods.v<TextView>(R.id.tv_zj).text.toString() == "¥504.00" } // 3 x 168.00
        // Carts are counted for user_id "3", the customer picked above.
        val cartBefore = server.rows("cart").filter { it["user_id"].asString == "3" }.size
        tap(goods.v<View>(R.id.tv_ok))
        closed(goods)
        val line = server.rows("cart").filter { it["user_id"].asString == "3" }.last()
        assertEquals(cartBefore + 1, server.rows("cart").count { it["user_id"].asString == "3" })
        // The new cart line must hold goods 1, sku 101, unit 1 and 3 items.
        assertEquals(listOf("1", "101", "1", "3"), listOf("goods_id", "sku_id", "unit_id", "goods_number").map { line[it].asString })
        // Resuming the order screen reloads its cart, so the new goods appear.
        dkc.resume()
        waitUntil { texts(dk.window.decorView, R.id.tv_goods_item).contains("育肥猪配合饲料") }

        // check out for the customer, take 100 now, pay it by transfer
        tap(dk.v<View>(R.id.tv_ok))
        val confirm = follow(ConfirmOrderActivity::class.java)
        waitUntil { texts(confirm.window.decorView, R.id.tv_goods_item).contains("育肥猪配合饲料") }
        val orders = server.rows("orders").size
        tap(confirm.v<View>(R.id.dst_thr)) // who collects the goods
        (ShadowDialog.getLatestDialog().window!!.decorView.all().first { it.id == R.id.et_name } as EditText).setText("王五")
        (ShadowDialog.getLatestDialog().window!!.decorView.all().first { it.id == R.id.et_phone } as EditText).setText("13800000002")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "保存")
        waitUntil { texts(confirm.v(R.id.dst_thr), R.id.tv_select_desc) == listOf("王五 13800000002") }
        // Saving the collector also stores an address row for the customer.
        assertTrue(server.rows("addresses").any { it["user_id"].asString == "3" && it["consignee"].asString == "王五" })
        confirm.v<EditText>(R.id.et_pay).setText("100")
        tap(confirm.v<View>(R.id.tv_pay_now))
        val pay = follow(OrderToPayActivity::class.java)
        // The order row exists as soon as the pay screen opens, which is why the count is checked
        // there.
        assertEquals(orders + 1, server.rows("orders").size)
        val order = server.rows("orders").last()
        assertEquals("3", order["user_id"].asString)
        // order_from "2" is the value the test expects for an order placed on a customer's behalf.
        assertEquals("2", order["order_from"].asString)
        assertEquals("504.00", order["order_amount"].asString)
        // Both the amount due and the bank info must be loaded before the pay bar is tapped.
        waitUntil { pay.v<TextView>(R.id.tv_need_pay).text.toString() == "¥100.00" && pay.mViewModel.bank_info != null }
        // A plain tap is enough here, since this bar has not been tapped before.
        submitBar(pay.v<View>(R.id.dst_pay))
        assertEquals(PayResultActivity::class.java.name, started().component!!.className)
        // Only the part taken now, 100.00, is recorded as paid.
        assertEquals("100.00", server.rows("orders").first { it["id"] == order["id"] }["money_paid"].asString)
    }

    @Test
    fun salesRegister() {
        login("manager")
        Robolectric.buildActivity(MainActivity::class.java).setup() // the register is opened over the main screen
        ManagerYzxxListActivity.goHere()
        val list = follow(ManagerYzxxListActivity::class.java)
        val root = list.window.decorView
        // These are the ids of users who have a sales person.
        val customers = server.rows("users").filter { !it["admin_personnel_id"]?.asString.isNullOrEmpty() }.map { it["id"].asString }
        // Orders with status -1 are left out. Sorting by create_time and then id, then reversing,
        // puts the newest first, and on equal times the higher id first: ids 4 and 7 at the same
        // time give 7 then 4.
        val register = server.rows("orders").filter { it["order_status"].asInt != -1 && it["user_id"].asString in customers }
            .sortedWith(compareBy({ it["create_time"].asString }, { it["id"].asInt })).reversed()
        fun rows(orders: List<JsonObject>) = orders.map {
            // Each row is the consignee, " 销售数量：" and the sum of goods_number over the order's
            // lines (lines of 3 and 2 give 5), then the amount paid and the date on new lines.
            it["address"].asJsonObject["consignee"].asString + " 销售数量：" + it["lines"].asJsonArray.sumOf { l -> l.asJsonObject["goods_number"].asInt } +
                "\n合计金额：" + it["money_paid"].asString + "\n日期：" + it["create_time"].asString
        }
        // Names and descriptions are paired by position, which assumes both lists are in the same
        // row order.
        fun shown() = texts(root, R.id.tv_name).zip(texts(root, R.id.tv_desc)) { a, b -> "$a $b" }
        waitUntil { shown().isNotEmpty() }
        // A prefix check, since only drawn rows are compared.
        assertEquals(rows(register).take(shown().size), shown())
        fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

        // dates: the start may not be after the end; up to a year ago there were no sales
        tap(list.v<View>(R.id.ll_sx))
        tap(list.v<View>(R.id.ll_end_time))
        val year = dialog().all().filterIsInstance<NumberPicker>().first() // turned back one step, as a finger does
        // setValue() does not notify the picker's change listener, so the private setValueInternal
        // is called by reflection with notify set to true; the dialog then sees the change as a
        // user's scroll.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(year, year.value - 1, true)
        tap(dialog(), "确定")
        tap(list.v<View>(R.id.ll_begin_time))
        tap(dialog(), "确定")
        // The start is left at its default, which is after an end date moved one year back, so the
        // dialog refuses it.
        told("开始时间不能大于结束时间")
        // Cancelling drops the rejected start, so the filter runs with only the end date, which
        // yields no rows.
        tap(dialog(), "取消")
        tap(list.v<View>(R.id.tv_ok))
        waitUntil { shown().isEmpty() }

        // region: 山东省 济南市
        tap(list.v<View>(R.id.ll_sx))
        // Reset clears the dates before the region is chosen.
        tap(list.v<View>(R.id.tv_cz))
        tap(list.v<View>(R.id.ll_c))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialog().all().any { it is NumberPicker } }
        tap(dialog(), "确定")
        // Confirming the city dialog unchanged is expected to pick 济南市, matching city_id 370100 in
        // the expected rows.
        assertEquals("济南市", list.v<TextView>(R.id.tv_c).text)
        tap(list.v<View>(R.id.tv_ok))
        val jinan = register.filter { it["address"].asJsonObject["city_id"].asString == "370100" }
        waitUntil { shown().isNotEmpty() }
        assertEquals(rows(jinan).take(shown().size), shown())

        // the first sale in detail: who bought, and each product
        tap(root, texts(root, R.id.tv_name).first(), R.id.tv_name)
        // The detail screen opens for the first shown sale, which is jinan[0] in the expected
        // order.
        val detail = follow(ManagerYzxxDetailActivity::class.java)
        waitUntil { detail.v<ViewGroup>(R.id.ll_goods).childCount > 0 }
        val lines = jinan[0]["lines"].asJsonArray.map { it.asJsonObject["goods_name"].asString }
        // Only the first line of each product's text is compared, against the order's goods names
        // in line order.
        assertEquals(lines, texts(detail.v(R.id.ll_goods), R.id.tv_desc_yzxx).map { it.substringBefore("\n") })
        // The buyer's consignee name must appear among the detail's fields.
        assertTrue(texts(detail.window.decorView, R.id.et_desc).contains(jinan[0]["address"].asJsonObject["consignee"].asString))
    }

    /** Types into the edit field of the form row [id]. */
    private fun type(a: Activity, id: Int, text: String) = type(a.window.decorView, id, text)
    /**
     * Types into the first EditText in the row's subtree, which works for form rows that wrap
     * their EditText.
     */
    private fun type(root: View, id: Int, text: String) = (root.findViewById<View>(id)!!.all().first { it is EditText } as EditText).setText(text)

    /** Taps a form's submit bar: its inner ll_submit takes the touch, and it ignores a tap within 500 ms of the last one. */
    private fun submit(root: View) = tapAgain(root.findViewById<View>(R.id.dst_submit)!!.findViewById(R.id.ll_submit)!!)

    /**
     * Taps the bar's ll_submit once; unlike submit(), it does not repeat the tap.
     */
    private fun submitBar(bar: View) = tap(bar.findViewById<View>(R.id.ll_submit)!!)

    /** Waits until [actual] gives [expected], failing with what it gives otherwise. */
    private fun <T> waitFor(expected: T, actual: () -> T) = try { waitUntil { actual() == expected } } catch (e: IllegalStateException) { assertEquals(expected, actual()) }

    /**
     * If the screen does not finish, the error shows what the user was told instead.
     */
    private fun closed(a: Activity) = try { waitUntil { a.isFinishing } } catch (e: IllegalStateException) { throw AssertionError("still open, told ${messages()}") }

    /**
     * A message must equal [text] exactly; a text that only contains it does not count.
     */
    private fun told(text: String) = try { waitUntil { text in messages() } } catch (e: IllegalStateException) { throw AssertionError("not told $text but ${messages()}") }

    /** The last toast and the texts of the dialog on screen: what the user is told. */
    private fun messages(): List<String> = listOfNotNull(ShadowToast.getTextOfLatestToast()) +
        (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.all()?.filterIsInstance<TextView>()?.map { it.text.toString() } ?: emptyList())

    /** Opens the picker [caller] started for a result, after [more] taps [choices] in it (then the title's 确定 if it is still open), and hands its answer back. */
    private fun pick(caller: Activity, vararg choices: String, more: ((Activity) -> Unit)? = null) {
        // The caller must have just started a picker for a result; that record gives the intent
        // the picker is built from.
        val req = startedForResult(caller)
        shadowOf(app).nextStartedActivity // the same start, as the plain list records it
        @Suppress("UNCHECKED_CAST")
        val picker = Robolectric.buildActivity(Class.forName(req.intent.component!!.className) as Class<Activity>, req.intent).setup().get()
        // [more] runs before the choices, so tags it creates can then be picked.
        more?.invoke(picker)
        for (c in choices) {
            // Each choice is matched by prefix, so a row whose label starts with [c] counts.
            try { waitUntil { texts(picker.window.decorView, R.id.cb_default).any { it.startsWith(c) } } }
            catch (e: IllegalStateException) { throw AssertionError("no $c in ${texts(picker.window.decorView, R.id.cb_default)}") }
            tap(picker.window.decorView, c, R.id.cb_default)
        }
        // Single-choice pickers may finish on the tap itself; the others are confirmed with
        // tv_add.
        if (!picker.isFinishing) tap(picker.v<View>(R.id.tv_add))
        assertTrue(picker.isFinishing)
        // The picker's result code and intent are delivered to the caller as the answer to the
        // original request.
        shadowOf(caller).receiveResult(req.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitUntil { true }
    }

    /** Taps the shown text starting with [text] (with [id] if given) under [root], as a finger would once it is drawn: its nearest clickable container takes it. */
    private fun tap(root: View, text: String, id: Int? = null) {
        // The first shown TextView whose text starts with [text] wins, in tree order, so the
        // earlier view is chosen when several share a prefix.
        var v: View = root.all().first { it is TextView && it.isShown && (id == null || it.id == id) && it.text.toString().startsWith(text) }
        // If no ancestor is clickable, the climb reaches a parent that is not a View and the cast
        // throws.
        while (!v.isClickable) v = v.parent as View
        tap(v)
    }
}
