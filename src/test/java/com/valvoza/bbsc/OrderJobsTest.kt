package com.valvoza.bbsc

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.jaldabex.library.base.view.DealerText
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valvoza.bbsc.main.activity.CartActivity
import com.valvoza.bbsc.main.activity.ConfirmOrderActivity
import com.valvoza.bbsc.main.activity.OrderAccountNumberSelectActivity
import com.valvoza.bbsc.main.activity.OrderDetailActivity
import com.valvoza.bbsc.main.activity.OrderGoCommentActivity
import com.valvoza.bbsc.main.activity.OrderGoodsListActivity
import com.valvoza.bbsc.main.activity.OrderListActivity
import com.valvoza.bbsc.main.activity.OrderPayListActivity
import com.valvoza.bbsc.main.activity.OrderToPayActivity
import com.valvoza.bbsc.main.activity.PayResultActivity
import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.wxapi.WXPayEntryActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

class OrderJobsTest : AppTestSupport() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = GlobalContext.get().get<Api>()

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Waits for the app to start [cls] and brings it up with the intent the app built; screens that finished are closed first. */
    private fun <T : Activity> follow(cls: Class<T>): T {
        val intent = started(cls.name)
        opened.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); opened.remove(it) }
        return Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }.get()
    }

    private fun started(cls: String): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == cls }?.also { intent = it } != null }
        return intent!!
    }

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /** The latest dialog, once it is laid out on the screen. */
    private fun shownDialog() = ShadowDialog.getLatestDialog().also { d -> waitUntil { d.window!!.decorView.width > 0 } }

    /** An order of [goods] (goods_id, sku_id, number) placed through the app's Api, by a manager [forUser]; its id. */
    private fun placeOrder(vararg goods: Triple<String, String, Int>, forUser: String? = null): String = runBlocking {
        val carts = goods.map { (g, k, n) -> api.addCartM("""[{"goods_id":"$g","goods_sku_id":"$k","unit_id":"1","goods_number":$n}]""", forUser).dataConvert()!!.cart_id }
        val cartList = carts.joinToString(",", "[", "]") { """{"cart_id":"$it"}""" }
        api.submitOrderM(cartList, null, if (forUser == null) "1" else null, null, forUser?.let { "2" }, forUser).dataConvert()!!.order_id!!
    }

    private fun order(id: String) = server.rows("orders").first { it["id"].asString == id }

    @Test
    fun confirmAndPlaceOrderFromCart() {
        login()
        val cartId = runBlocking { api.addCartM("""[{"goods_id":"3","goods_sku_id":"302","unit_id":"1","goods_number":2}]""") }.dataConvert()!!.cart_id
        CartActivity.goHere()
        val cart = follow(CartActivity::class.java)
        waitUntil { cart.binding.tvOk.text.matches(Regex("去结算\\([1-9].*")) }     // the cart is shown with goods checked
        tap(cart.binding.tvOk)
        val confirm = follow(ConfirmOrderActivity::class.java)
        val rows = confirm.binding.rvGoodsList
        assertTrue((0 until rows.adapter!!.itemCount).any { rows.row(it).v<TextView>(R.id.tv_goods_item).text == "4%育肥猪预混料" })

        // the pick-up person: a blank name is refused in the dialog, then the edit is saved on the server
        tap(confirm.binding.dstThr)
        val dialog = shownDialog()
        val thr = dialog.window!!.decorView
        thr.v<TextView>(R.id.et_name).text = ""
        tap(thr.v<View>(R.id.submit_dialog))
        assertEquals("请填写提货人姓名", thr.v<TextView>(R.id.tv_err_ts).text)
        assertTrue(dialog.isShowing)
        thr.v<TextView>(R.id.et_name).text = "李四"
        thr.v<TextView>(R.id.et_phone).text = "13900000002"
        tap(thr.v<View>(R.id.submit_dialog))
        waitUntil { confirm.binding.dstThr.dealerText == "李四 13900000002" }
        confirm.binding.dstDdbz.v<TextView>(R.id.et_desc).text = "周六上午提货"
        tap(confirm.binding.tvOk)

        val orderId = started(OrderToPayActivity::class.java.name).getStringExtra("order_id")!!
        val od = order(orderId)
        assertEquals("周六上午提货", od["remarks"].asString)
        assertEquals("李四", od["address"].asJsonObject["consignee"].asString)
        assertTrue(od["lines"].asJsonArray.any { it.asJsonObject["sku_id"].asString == "302" && it.asJsonObject["goods_number"].asInt == 2 })
        assertTrue(server.rows("cart").none { it["id"].asString == cartId })
    }

    @Test
    fun payByBankTransferAndByWeChat() {
        login()
        // bank transfer into the second receiving account
        val transfer = placeOrder(Triple("1", "101", 1))
        OrderToPayActivity.goHere(transfer)
        val pay = follow(OrderToPayActivity::class.java)
        waitUntil { pay.binding.rvPay.adapter?.itemCount == 2 && pay.binding.tvSkzhInfo.text.endsWith("622 2000 0000 0000 1") }  // the first account by default
        assertEquals("线下转账", pay.binding.rvPay.row(0).v<TextView>(R.id.tv_zf_name).text)
        tap(pay.binding.dstSkzh)
        val pick = shadowOf(pay).nextStartedActivityForResult
        val select = Robolectric.buildActivity(OrderAccountNumberSelectActivity::class.java, pick.intent).setup().get()
        tap(select.binding.rvMain.row(1).v<View>(R.id.cb_default))
        shadowOf(pay).receiveResult(pick.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertTrue(pay.binding.tvSkzhInfo.text.endsWith("622 8000 0000 0000 2"))
        tap(pay.binding.dstPay.v<View>(R.id.ll_submit))
        val result = follow(PayResultActivity::class.java)
        waitUntil { result.binding.tvZffs.text == "线下转账" }
        assertEquals("6228000000000002", result.binding.tvSkzh.text)
        assertEquals("待发货", result.binding.tvState.text)
        assertEquals(1, order(transfer)["pay_status"].asInt)

        // WeChat pay: refused while WeChat is missing, then paid in WeChat, whose result comes back to WXPayEntryActivity
        val wx = placeOrder(Triple("2", "201", 2))
        OrderToPayActivity.goHere(wx)
        val pay2 = follow(OrderToPayActivity::class.java)
        tap(pay2.binding.rvPay.row(1))
        val submit = pay2.binding.dstPay.v<View>(R.id.ll_submit)
        tap(submit)
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先安装微信应用" }
        installWeChat()
        tapAgain(submit)
        val toWeChat = started("com.tencent.mm.plugin.base.stub.WXPayEntryActivity")
        val req = PayReq().apply { fromBundle(toWeChat.extras) }
        val prepay = server.rows("wx_prepays").last()
        assertEquals(prepay["prepay_id"].asString, req.prepayId)
        assertEquals(order(wx)["order_amount"].asString, prepay["amount"].asString)
        URL("${server.url()}__stub/wxpay?prepay_id=${req.prepayId}").readText()     // WeChat tells the shop it was paid
        MMessageActV2.send(app, MMessageActV2.Args().apply {                        // and hands the result back to the app
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            bundle = Bundle().also { PayResp().apply { errCode = 0; prepayId = req.prepayId; extData = req.extData }.toBundle(it) }
                .apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        follow(WXPayEntryActivity::class.java)
        val result2 = follow(PayResultActivity::class.java)
        waitUntil { result2.binding.tvZffs.text == "微信支付" }
        assertEquals("待发货", result2.binding.tvState.text)
        assertTrue(result2.binding.tvState.isShown && !result2.binding.tvSkzh.isShown)     // no receiving account rows for WeChat
        assertEquals(1, order(wx)["pay_status"].asInt)

        // zero amount: a manager's order for a customer who pays later
        login("manager")
        val later = placeOrder(Triple("2", "201", 1), forUser = "1")
        OrderToPayActivity.goHere(later, "0.00")
        val pay3 = follow(OrderToPayActivity::class.java)
        waitUntil { pay3.binding.rvPay.adapter?.itemCount == 2 && pay3.binding.tvSkzhInfo.text.isNotEmpty() }
        tap(pay3.binding.dstPay.v<View>(R.id.ll_submit))
        val result3 = follow(PayResultActivity::class.java)
        waitUntil { result3.binding.tvState.text == "待付款" }
        assertEquals("订单提交成功", result3.binding.rlTop.dealerName)
        assertEquals(0, order(later)["pay_status"].asInt)
    }

    @Test
    fun ordersListDetailAndActions() {
        login()
        fun mine() = server.rows("orders").count { it["user_id"].asString == "1" }
        repeat(16 - mine()) { placeOrder(Triple("2", "201", 1)) }     // more than one page of orders
        val unpaid = placeOrder(Triple("4", "501", 2))
        val shipped = placeOrder(Triple("1", "102", 1))
        runBlocking { api.getPayM(shipped, "5", "1", bank_account = "示例农牧科技有限公司", bank_num = "6222000000000001") }
        URL("${server.url()}__stub/ship?order_id=$shipped").readText()
        OrderListActivity.goHere()
        val list = follow(OrderListActivity::class.java)
        fun rows(tab: Int): RecyclerView {
            list.binding.tabLayoutTop.getTabAt(tab)!!.select()
            waitUntil { (list.supportFragmentManager.findFragmentByTag("f$tab") as? BaseMVVMRecycleFragment<*, *, *>)?.isLoad == true }
            return (list.supportFragmentManager.findFragmentByTag("f$tab") as BaseMVVMRecycleFragment<*, *, *>).getRecyclerView()
        }
        val all = rows(0)
        waitUntil { all.row(0).v<TextView>(R.id.tv_sn).text == order(shipped)["order_sn"].asString }
        assertEquals("待收货", all.row(0).v<TextView>(R.id.tv_state).text)
        assertEquals(order(unpaid)["order_sn"].asString, all.row(1).v<TextView>(R.id.tv_sn).text)
        assertTrue(all.row(0).v<View>(R.id.tv_qrsh).isShown && !all.row(0).v<View>(R.id.tv_zfdd).isShown)
        val shown = { (all.adapter as BaseQuickAdapter<*, *>).data.size }
        assertEquals(15, shown())
        all.scrollToPosition(all.adapter!!.itemCount - 1)             // scrolled to the end, the next page comes
        waitUntil { shown() == minOf(30, mine()) }

        // cancel the unpaid order from the 待付款 tab: a blank reason is refused
        val toPay = rows(1)
        waitUntil { toPay.row(0).v<TextView>(R.id.tv_sn).text == order(unpaid)["order_sn"].asString }
        tap(toPay.row(0).v<View>(R.id.tv_zfdd))
        val cancel = shownDialog().window!!.decorView
        tap(cancel.v<View>(R.id.submit_dialog))
        assertEquals("取消原因不能为空", cancel.v<TextView>(R.id.tv_err_ts).text)
        cancel.v<TextView>(R.id.et_dsc).text = "买错了"
        tap(cancel.v<View>(R.id.submit_dialog))
        waitUntil { order(unpaid)["order_status"].asInt == -1 }
        assertEquals("买错了", order(unpaid)["cancel_reason"].asString)
        waitUntil { toPay.adapter!!.itemCount == 0 || toPay.row(0).v<TextView>(R.id.tv_sn).text != order(unpaid)["order_sn"].asString }

        // the shipped order: detail, steps, shipments, payment records, confirm receipt, buy again
        tap(rows(0).row(0))
        val detail = follow(OrderDetailActivity::class.java)
        waitUntil { detail.binding.tvState.text == "待收货" }
        assertEquals("共1种 1件", detail.binding.flGoodsList.v<TextView>(R.id.tv_state_name).text)
        tap(detail.binding.llState)
        val steps = shadowOf(app).latestPopupWindow.contentView.v<RecyclerView>(R.id.rv)
        assertEquals("商品已发货", steps.row(0).v<TextView>(R.id.tv_submit).text)
        assertEquals("订单已提交", steps.row(steps.adapter!!.itemCount - 1).v<TextView>(R.id.tv_submit).text)
        tap(detail.binding.flGoodsList)
        val shipments = follow(OrderGoodsListActivity::class.java).binding.rvMain.row(0)
        assertEquals("育肥猪配合饲料", shipments.v<RecyclerView>(R.id.rv_base_recycleview).row(0).v<TextView>(R.id.tv_goods_item).text)
        tap(detail.binding.dstFkxx)
        val payments = follow(OrderPayListActivity::class.java).binding.rvMain
        assertEquals("线下转账", (payments.row(0).v<View>(R.id.dst_pay_name) as DealerText).dealerText)
        tap(detail.binding.tvQrsh)
        tap(shownDialog().window!!.decorView.v<View>(R.id.submit_dialog))
        waitUntil { detail.binding.tvState.text == "已完成" }
        assertEquals(6, order(shipped)["order_status"].asInt)
        assertTrue(detail.binding.tvGoComment.isShown)
        tap(detail.binding.tvZlyd)
        follow(CartActivity::class.java)
        assertTrue(server.rows("cart").any { it["user_id"].asString == "1" && it["sku_id"].asString == "102" })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)     // the start's mode: the picked pictures are decoded and compressed for real
    fun commentOnAnOrderWithPictures() {
        login()
        val done = placeOrder(Triple("4", "501", 1), Triple("1", "101", 1))
        runBlocking { api.getPayM(done, "5", "1", bank_account = "示例农牧科技有限公司", bank_num = "6222000000000001") }
        URL("${server.url()}__stub/ship?order_id=$done").readText()
        runBlocking { api.confirmOrderM(done) }
        OrderListActivity.goHere(OrderListActivity.INDEX_DPJ)
        val list = follow(OrderListActivity::class.java)
        waitUntil { list.supportFragmentManager.findFragmentByTag("f4") != null }
        val pending = (list.supportFragmentManager.findFragmentByTag("f4") as BaseMVVMRecycleFragment<*, *, *>).getRecyclerView()
        waitUntil { pending.row(0).v<TextView>(R.id.tv_goods_item).text == "阿莫西林可溶性粉" }
        tap(pending.row(0).v<View>(R.id.tv_go))
        val go = follow(OrderGoCommentActivity::class.java)
        assertEquals("阿莫西林可溶性粉", go.binding.tvGoodsItem.text)
        tap(go.binding.dstSubmit.v<View>(R.id.ll_submit))
        assertEquals("评价不能为空", ShadowToast.getTextOfLatestToast())

        // two pictures picked in the system picker, uploaded, then the second dragged before the first
        val pics = listOf("c1", "c2").map { name ->
            File(app.cacheDir, "$name.png").apply { writeBytes(URL("${server.url()}static/$name.png").readBytes()) }
        }
        val media = go.binding.daiAdd.v<RecyclerView>(R.id.rv_select_desc)
        tap(media.row(0))
        val pick = shadowOf(go).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(pics[0])).apply { addItem(ClipData.Item(Uri.fromFile(pics[1]))) } }
        shadowOf(go).receiveResult(pick.intent, Activity.RESULT_OK, picked)
        waitUntil { go.binding.daiAdd.adapter!!.data.count { it.url != null } == 2 }
        val (first, second) = go.binding.daiAdd.adapter!!.data.drop(1).map { it.url!! }
        drag(media, 2, 1)
        tap(go.binding.ratingBar.getChildAt(3))
        go.binding.etPj.setText("饲料很好，猪爱吃")
        tapAgain(go.binding.dstSubmit.v(R.id.ll_submit))
        waitUntil { go.isFinishing }
        val comment = server.rows("comments").last()
        assertEquals("饲料很好，猪爱吃", comment["content"].asString)
        assertEquals(4, comment["goods_rank"].asInt)
        assertEquals(listOf(second, first), comment["attachment"].asJsonArray.map { it.asString })
        waitUntil { pending.row(0).v<TextView>(R.id.tv_goods_item).text == "育肥猪配合饲料" }
    }

    /** Drags row [from] of a grid by its handle onto row [to], as a finger does. */
    private fun drag(rv: RecyclerView, from: Int, to: Int) {
        val a = rv.row(from)
        val b = rv.row(to)
        fun touch(action: Int, x: Float, y: Float) {
            rv.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val y = a.top + a.height / 2f
        touch(MotionEvent.ACTION_DOWN, a.left + a.width / 2f, y)
        a.v<View>(R.id.v_move).performLongClick()
        for (x in listOf(a.left.toFloat(), b.left - a.width * 0.1f)) touch(MotionEvent.ACTION_MOVE, x, y)    // the first move is taken by the drag helper
        touch(MotionEvent.ACTION_UP, b.left - a.width * 0.1f, y)
    }

    /** Puts WeChat on the device, signed with the certificate the WeChat SDK checks for, naming its pay screen. */
    private fun installWeChat() {
        val sdk = String(WXAPIFactory::class.java.getResourceAsStream("WXApiImplComm.class")!!.readBytes(), Charsets.ISO_8859_1)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(Regex("308202eb[0-9a-f]+").find(sdk)!!.value))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity") }
            }
        })
    }
}
