package com.valvoza.bbsc

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.tabs.TabLayout
import com.jaldabex.library.base.activity.PicVedioBrowserActivity
import com.jaldabex.library.base.bean.GoodsItem
import com.stx.xhb.androidx.XBanner
import com.valvoza.bbsc.bean.CartGoodsBean
import com.valvoza.bbsc.databinding.HeadBrandBinding
import com.valvoza.bbsc.databinding.HeadGoodsSearchBinding
import com.valvoza.bbsc.main.activity.CartActivity
import com.valvoza.bbsc.main.activity.CommentListActivity
import com.valvoza.bbsc.main.activity.ConfirmOrderActivity
import com.valvoza.bbsc.main.activity.GoodsAllCateActivity
import com.valvoza.bbsc.main.activity.GoodsDetailActivity
import com.valvoza.bbsc.main.activity.GoodsListCateActivity
import com.valvoza.bbsc.main.activity.GoodsSearchActivity
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.main.activity.MyCollectActivity
import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.main.fragment.CommentListFragment
import com.valvoza.bbsc.main.fragment.GoodsCateAllFragment
import com.valvoza.bbsc.main.fragment.GoodsCateOtherFragment
import com.valvoza.bbsc.main.fragment.GoodsGridListFragment
import com.valvoza.bbsc.main.fragment.GoodsSearchFragment
import com.valvoza.bbsc.main.fragment.HomeShopFragment
import com.valvoza.module.wzsp.WzspApi
import com.valvoza.module.wzsp.fragment.SpListFragment
import com.valvoza.module.wzsp.fragment.WzListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ShopJobsTest : AppTestSupport() {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> android.app.Dialog.v(id: Int): T = findViewById<T>(id)!!
    private inline fun <reified T : Fragment> Activity.frag(): T? =
        (this as FragmentActivity).supportFragmentManager.fragments.firstNotNullOfOrNull { it as? T }

    /** Waits for the app to start [cls] and returns the intent it built. */
    private fun started(cls: Class<*>): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.also { intent = it } != null }
        return intent!!
    }

    private fun <T : Activity> follow(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls)).setup().get()

    private fun popup(): View = shadowOf(app).latestPopupWindow!!.contentView
    /** The latest dialog, once it is laid out on the screen. */
    private fun dialog() = ShadowDialog.getLatestDialog().also { d -> waitUntil { d.window!!.decorView.width > 0 } }
    private fun cart(user: String = "1") = server.rows("cart").filter { it["user_id"].asString == user }

    @Test
    fun shopTabBannerCategoriesGridsAndCartBadge() {
        login()
        val inCart = cart().size
        val clicks = server.rows("ads").associate { it["id"].asString to (it["clicks"]?.asInt ?: 0) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.v<TabLayout>(R.id.tab_layout_main)
        waitUntil { tabs.tabCount == 4 }
        tap(tabs.getTabAt(1)!!.view)
        waitUntil { main.frag<HomeShopFragment>()?.view != null }
        val shop = main.frag<HomeShopFragment>()!!
        val cates = shop.requireView().v<TabLayout>(R.id.tab_layout_home)
        waitUntil { cates.tabCount == 3 }
        assertEquals(listOf("精选", "饲料", "兽药疫苗"), (0 until 3).map { cates.getTabAt(it)!!.customView!!.v<TextView>(R.id.tv_tab_name).text.toString() })
        val badge = shop.requireView().v<TextView>(R.id.tv_cart_num)
        waitUntil { badge.text.toString() == "$inCart" }
        assertEquals(View.VISIBLE, badge.visibility)

        // each tab pages its own grid: 精选 has every goods on sale, the sold-out one too but not the off-shelf one
        fun grid(i: Int) = shop.childFragmentManager.findFragmentByTag("f$i") as GoodsGridListFragment?
        waitUntil { grid(0)?.adapter?.data?.isNotEmpty() == true }
        grid(0)!!.getRecyclerView().row(grid(0)!!.adapter!!.itemCount - 1)            // scrolled to the end: the next page is asked for
        waitUntil { grid(0)!!.adapter!!.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(6, grid(0)!!.adapter!!.data.size)
        tap(cates.getTabAt(2)!!.view)
        waitUntil { grid(2)?.adapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("阿莫西林可溶性粉", "猪瘟活疫苗"), grid(2)!!.adapter!!.data.map { it.goods_name })

        // the banner shows the shop's two ads; a tap is reported and opens the page its link names
        val banner = shop.requireView().v<XBanner>(R.id.xbanner)
        waitUntil { banner.viewPager.childCount == 2 }
        tap(banner.viewPager.getChildAt(1))
        assertEquals("1", started(GoodsDetailActivity::class.java).getStringExtra("goods_id"))
        tap(banner.viewPager.getChildAt(0))
        val list = follow(GoodsListCateActivity::class.java).frag<GoodsCateOtherFragment>()!!
        waitUntil { list.adapter?.data?.map { it.goods_name } == listOf("育肥猪配合饲料", "乳猪教槽料", "4%育肥猪预混料", "保育猪颗粒料") }
        waitUntil { server.rows("ads").filter { it["id"].asString in setOf("1", "2") }.all { it["clicks"]?.asInt == clicks[it["id"].asString]!! + 1 } }
    }

    @Test
    fun allCategoriesBrandFilterAndAddToCartFromTheList() {
        login()
        val before = cart().firstOrNull { it["goods_id"].asString == "5" }?.get("goods_number")?.asInt ?: 0
        GoodsAllCateActivity.goHere()
        val act = follow(GoodsAllCateActivity::class.java)
        val frag = act.frag<GoodsCateAllFragment>()!!
        fun names() = frag.adapter!!.data.map { (it as GoodsItem).goods_name }
        val top = frag.requireView().v<ViewGroup>(R.id.fl_base_recycleview_top).getChildAt(0) as ViewGroup
        val tabs = top.getChildAt(0) as TabLayout
        val brand = (top.getChildAt(1) as ViewGroup).getChildAt(2) as TextView
        waitUntil { tabs.tabCount == 3 && names().size == 6 }
        assertEquals(listOf("全部商品", "饲料", "兽药疫苗"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        tap(tabs.getTabAt(2)!!.view)
        waitUntil { names() == listOf("阿莫西林可溶性粉", "猪瘟活疫苗") }

        // add the vaccine (sold by 10 bottles at least) from its row: one less than the minimum is refused
        tap(frag.getRecyclerView().row(1).v<View>(R.id.iv_add_cart_item))
        waitUntil { shadowOf(app).latestPopupWindow?.contentView?.findViewById<TextView>(R.id.et_item_num)?.text.toString() == "10" }
        tap(popup().v<View>(R.id.iv_item_cut))
        waitUntil { ShadowToast.getTextOfLatestToast() == "不能少于最小购买量10" }
        assertEquals("10", popup().v<TextView>(R.id.et_item_num).text.toString())
        tap(popup().v<View>(R.id.iv_item_add))
        tap(popup().v<View>(R.id.tv_add_shopping_car))
        waitUntil { cart().firstOrNull { it["goods_id"].asString == "5" }?.get("goods_number")?.asInt == before + 11 }

        // brand pop-up on all goods: 丰农 and 康牧
        tap(tabs.getTabAt(0)!!.view)
        waitUntil { names().size == 6 }
        tap(brand)
        val list = popup().v<RecyclerView>(R.id.rv_pop_select)
        tap(list.row(0))
        tap(list.row(1))
        tap(popup().v<View>(R.id.tv_ok))
        waitUntil { names() == listOf("育肥猪配合饲料", "乳猪教槽料", "4%育肥猪预混料", "保育猪颗粒料") }
        assertEquals("丰农,康牧", brand.text.toString())
    }

    @Test
    fun brandListFromGoodsDetailSortedAndFiltered() {
        login()
        GoodsDetailActivity.goHere("1")
        val detail = follow(GoodsDetailActivity::class.java)
        waitUntil { detail.binding.tvGoodsBrand.text.endsWith("丰农") }
        tap(detail.binding.tvGoodsBrand)
        val act = follow(GoodsListCateActivity::class.java)
        val frag = act.frag<GoodsCateOtherFragment>()!!
        fun names() = frag.adapter!!.data.map { it.goods_name }
        val head = frag.headBinding as HeadBrandBinding
        waitUntil { names().size == 2 }
        frag.getRecyclerView().row(frag.adapter!!.itemCount - 1)
        waitUntil { frag.adapter!!.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(listOf("育肥猪配合饲料", "乳猪教槽料"), names())
        assertEquals(listOf("品牌名称: 丰农", "商品数量: 2"), listOf(head.tvBrandName.text.toString(), head.tvBrandNum.text.toString()))
        assertEquals(View.VISIBLE, head.root.visibility)
        waitUntil { act.v<TextView>(R.id.tv_cart_num).text.toString() == "${cart().size}" }

        // 价格 sorts low to high, a second tap high to low
        val bar = frag.requireView().v<ViewGroup>(R.id.fl_base_recycleview_top).getChildAt(0) as ViewGroup
        val price = bar.getChildAt(1) as TextView
        val page = frag.mViewModel.beanM.value
        tap(price)
        waitUntil { frag.mViewModel.beanM.value !== page }
        assertEquals("价格↑" to listOf("育肥猪配合饲料", "乳猪教槽料"), price.text.toString() to names())
        tap(price)
        waitUntil { names() == listOf("乳猪教槽料", "育肥猪配合饲料") }
        assertEquals("价格↓", price.text.toString())

        // the brand pop-up starts with 丰农 checked: swap it for 安泰
        tap(bar.getChildAt(2))
        val list = popup().v<RecyclerView>(R.id.rv_pop_select)
        tap(list.row(0))
        tap(list.row(2))
        tap(popup().v<View>(R.id.tv_ok))
        waitUntil { names() == listOf("阿莫西林可溶性粉", "猪瘟活疫苗") }
        assertEquals(listOf("品牌名称: 安泰", "商品数量: 2"), listOf(head.tvBrandName.text.toString(), head.tvBrandNum.text.toString()))
    }

    @Test
    fun searchHotHistoryResultsEmptyKeywordAndClearing() {
        login()
        runBlocking { GlobalContext.get().get<Api>().getGoodsCateAllM("1", 1, keyword = "预混料") }   // an earlier search
        GoodsSearchActivity.goHere()
        val act = follow(GoodsSearchActivity::class.java)
        val initial = act.frag<GoodsSearchFragment>()!!
        val result = act.frag<GoodsCateOtherFragment>()!!
        val head = { initial.headBinding as HeadGoodsSearchBinding }
        waitUntil { initial.hotHolder?.data != null }
        assertEquals(listOf("育肥猪饲料", "预混料", "疫苗", "阿莫西林"), initial.hotHolder!!.data!!.map { it.keyword })
        assertTrue(initial.historyHolder!!.data!!.any { it.keyword == "预混料" })
        assertEquals(View.VISIBLE, head().rlHistory.visibility)

        val search = act.binding.dstSearchTop.binding
        search.etSearch.setText("饲料")
        tap(search.tvSearch)
        waitUntil { !result.isHidden && result.adapter!!.data.map { it.goods_name } == listOf("育肥猪配合饲料") }
        assertTrue(server.rows("search_history").any { it["user_id"].asString == "1" && it["keyword"].asString == "饲料" })

        // an empty keyword goes back to hot and history; the hot 疫苗 searches at a tap
        search.etSearch.setText("")
        tap(search.tvSearch)
        waitUntil { result.isHidden && !initial.isHidden }
        assertEquals("饲料", initial.historyHolder!!.data!!.first().keyword)
        tap(head().flHot.v<RecyclerView>(R.id.rv_pop_select).row(2))
        waitUntil { !result.isHidden && result.adapter!!.data.map { it.goods_name } == listOf("猪瘟活疫苗") }

        search.etSearch.setText("拖拉机")
        tap(search.tvSearch)
        waitUntil { result.isHidden && head().llEmpty.visibility == View.VISIBLE }
        assertEquals("没有找到“拖拉机”相关商品，请换一个词再试试", head().tvEmpty.text.toString())

        tap(head().ivDelHistory)
        tap(dialog().v<View>(R.id.submit_dialog))
        waitUntil { server.rows("search_history").none { it["user_id"].asString == "1" } }
        assertEquals(View.GONE, head().rlHistory.visibility)
    }

    @Test
    fun goodsDetailCollectBrandCommentsAndService() {
        login()
        GoodsDetailActivity.goHere("1")
        val d = follow(GoodsDetailActivity::class.java)
        val b = d.binding
        waitUntil { b.tvGoodsName.text.isNotEmpty() && b.tvCartNum.text.isNotEmpty() }
        assertEquals("育肥猪配合饲料", b.tvGoodsName.text.toString())
        assertEquals("¥168.00", b.tvPrice.text.toString())
        assertEquals("商品品牌: 丰农", b.tvGoodsBrand.text.toString())
        assertEquals("规格:40kg/袋", b.tvSelectSkuName.text.toString())
        assertEquals(2, b.banner.viewPager.childCount)
        assertEquals(3, b.rvGgsx.adapter!!.itemCount)                  // weight, origin, shelf life
        val comments = server.rows("comments").count { it["goods_id"].asString == "1" }
        assertEquals("评价($comments)", b.tvPj.text.toString())
        assertEquals(minOf(2, comments), b.rvPj.adapter!!.itemCount)
        assertEquals("${cart().size}", b.tvCartNum.text.toString())

        fun collected() = server.rows("favorites").any { it["user_id"].asString == "1" && it["goods_id"].asString == "1" }
        val was = collected()
        tap(b.llCollect)
        waitUntil { collected() != was }
        tapAgain(b.llCollect)
        waitUntil { collected() == was }

        tap(b.tvGoodsBrand)
        assertEquals("1", started(GoodsListCateActivity::class.java).getStringExtra("brand_id"))
        tap(b.rlPj)
        assertEquals("1", started(CommentListActivity::class.java).getStringExtra("goods_id"))
        tap(b.llKf)
        assertEquals("400-800-0000", dialog().v<TextView>(R.id.tv_ts_title).text.toString())
        tap(dialog().v<View>(R.id.submit_dialog))
        assertEquals("tel:400-800-0000", shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun specPopupUnitsQuantityLimitsAddToCartAndBuyNow() {
        login()
        GoodsDetailActivity.goHere("1")
        val d = follow(GoodsDetailActivity::class.java)
        waitUntil { d.binding.tvGoodsName.text.isNotEmpty() }
        tap(d.binding.tvAddShoppingCar)
        val p = d.goodsAddCartPopHolder!!.bindingNew!!
        waitUntil { p.tabLayoutHome.tabCount == 2 }
        assertEquals(listOf("袋", "吨"), (0 until 2).map { p.tabLayoutHome.getTabAt(it)!!.customView!!.v<TextView>(R.id.tv_tab_name).text.toString() })
        assertEquals("¥168.00", p.tvItemArrPrice.text.toString())
        // the other spec item of 规格 (20kg/袋) is its own SKU
        tap(p.rvPop.row(0).v<ViewGroup>(R.id.fl).v<RecyclerView>(R.id.rv).row(1))
        waitUntil { p.tvItemArrPrice.text.toString() == "¥88.00" }
        assertEquals("规格:20kg/袋", d.binding.tvSelectSkuName.text.toString())

        // by the ton: at most 20; +3 gives 4, a typed 25 is refused, 5 is taken
        tap(p.tabLayoutHome.getTabAt(1)!!.view)
        waitUntil { p.tvItemArrPrice.text.toString() == "¥4200.00" }
        repeat(3) { tap(p.ivItemAdd) }
        assertEquals("4" to "¥16800.00", p.etItemNum.text.toString() to p.tvFinalPrice.text.toString())
        tap(p.etItemNum)
        val dlg = dialog()
        dlg.v<EditText>(R.id.et_dsc).setText("25")
        assertEquals("订购数不能大于限采量20", dlg.v<TextView>(R.id.tv_err_ts).text.toString())
        tap(dlg.v<View>(R.id.submit_dialog))
        assertTrue(dlg.isShowing)
        dlg.v<EditText>(R.id.et_dsc).setText("5")
        tap(dlg.v<View>(R.id.submit_dialog))
        assertEquals("5" to "¥21000.00", p.etItemNum.text.toString() to p.tvFinalPrice.text.toString())

        fun tons() = cart().firstOrNull { it["sku_id"].asString == "101" && it["unit_id"].asString == "2" }?.get("goods_number")?.asInt ?: 0
        val before = tons()
        tap(p.tvAddShoppingCar)
        waitUntil { tons() == before + 5 }
        waitUntil { !shadowOf(app).latestPopupWindow.isShowing }

        // 立即购买 puts the chosen goods in the cart and checks them out at once
        tap(d.binding.tvBuyNow)
        waitUntil { hasArea(p.tvAddMyCk) }                             // the pop-up is on the screen again
        tap(p.tvAddMyCk)
        val order = started(ConfirmOrderActivity::class.java)
        assertTrue(order.extras.toString().contains("育肥猪配合饲料"))
        assertEquals(before + 10, tons())

        // 20kg/袋 has no price by the ton: "−" then changes nothing
        waitUntil { !shadowOf(app).latestPopupWindow.isShowing }
        tap(d.binding.rlSelectSpec)
        tap(p.rvPop.row(0).v<ViewGroup>(R.id.fl).v<RecyclerView>(R.id.rv).row(1))
        tap(p.ivItemCut)
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)
    }

    @Test
    fun cartCheckQuantityDeleteTotalsCheckoutAndEmpty() {
        login()
        val api = GlobalContext.get().get<Api>()
        runBlocking { api.addCartM("""[{"goods_id":"3","goods_sku_id":"301","unit_id":"1","goods_number":2},{"goods_id":"4","goods_sku_id":"501","unit_id":"1","goods_number":1}]""") }.dataConvert()
        fun row(sku: String) = cart().first { it["sku_id"].asString == sku }
        CartActivity.goHere()
        val c = follow(CartActivity::class.java)
        val b = c.binding
        fun shown() = c.adapter!!.data.filterIsInstance<CartGoodsBean>()
        waitUntil { shown().any { it.cart_id == row("501")["id"].asString } }
        val invalid = setOf("6", "7")                                  // off the shelf, sold out
        assertEquals(cart().filter { it["goods_id"].asString !in invalid }.map { it["id"].asString }.toSet(), shown().map { it.cart_id }.toSet())
        assertEquals("失效商品2件", c.footSxCartBinding!!.tvSxName.text.toString())
        assertEquals(listOf("已失效", "已售罄"), c.footSxAdapter!!.data.map { it.invalid_name })

        // the sold-out goods can be moved to the collection
        b.rvBaseRecycleview.row(c.adapter!!.itemCount - 1)
        val collect = c.footSxCartBinding!!.rvSxRecycleview.row(1).v<TextView>(R.id.tv_goods_collect)
        assertEquals("加入收藏夹", collect.text.toString())
        tap(collect)
        waitUntil { collect.text.toString() == "已加入收藏夹" }
        assertTrue(server.rows("favorites").any { it["user_id"].asString == "1" && it["goods_id"].asString == "7" })
        fun collected() = server.rows("favorites").any { it["user_id"].asString == "1" && it["goods_id"].asString == "7" }
        tapAgain(collect)                                              // a second tap leaves it collected
        runCatching { waitUntil(1_000) { !collected() } }
        assertTrue(collected())

        // uncheck all: nothing to check out, and the server holds no chosen row
        assertTrue(b.cbAll.isChecked)                                  // every row on sale is chosen
        tap(b.cbAll)
        waitUntil { cart().none { it["is_choose"].asInt == 1 } && b.tvOk.text.toString() == "去结算(0)" }
        assertEquals("¥0.00", b.tvZj.text.toString())
        tap(b.tvOk)
        waitUntil { ShadowToast.getTextOfLatestToast() == "至少选择一个商品！" }

        // check the premix, then + and - one: the total follows the server
        val premix = shown().indexOfFirst { it.cart_id == row("301")["id"].asString }
        val n = row("301")["goods_number"].asInt
        tap(b.rvBaseRecycleview.row(premix).v<View>(R.id.cb_single))
        waitUntil { row("301")["is_choose"].asInt == 1 && b.tvOk.text.toString() == "去结算(1)" }
        tap(b.rvBaseRecycleview.row(premix).v<View>(R.id.iv_item_add))
        waitUntil { row("301")["goods_number"].asInt == n + 1 && b.tvZj.text.toString() == "¥%.2f".format(260.0 * (n + 1)) }
        tap(b.rvBaseRecycleview.row(premix).v<View>(R.id.iv_item_cut))
        waitUntil { row("301")["goods_number"].asInt == n && b.tvZj.text.toString() == "¥%.2f".format(260.0 * n) }

        // type 3 for the powder, then remove it by a long press
        val powderId = row("501")["id"].asString
        tap(b.rvBaseRecycleview.row(shown().indexOfFirst { it.cart_id == powderId }).v<View>(R.id.et_item_num))
        dialog().v<EditText>(R.id.et_dsc).setText("3")
        tap(dialog().v<View>(R.id.submit_dialog))
        waitUntil { row("501")["goods_number"].asInt == 3 && shown().any { it.cart_id == powderId && it.goods_number == 3 } }
        b.rvBaseRecycleview.row(shown().indexOfFirst { it.cart_id == powderId }).performLongClick()
        tap(dialog().v<View>(R.id.submit_dialog))
        waitUntil { cart().none { it["id"].asString == powderId } && shown().none { it.cart_id == powderId } }

        tapAgain(b.tvOk)
        assertTrue(started(ConfirmOrderActivity::class.java).extras.toString().contains("4%育肥猪预混料"))

        // delete the chosen premix in edit mode: nothing is left to check out
        val premixId = row("301")["id"].asString
        tap(b.tvEdit)
        tap(b.rvBaseRecycleview.row(shown().indexOfFirst { it.cart_id == premixId }).v<View>(R.id.cb_single))
        tapAgain(b.tvOk)
        tap(dialog().v<View>(R.id.submit_dialog))
        waitUntil { cart().none { it["id"].asString == premixId } && shown().none { it.cart_id == premixId } }
        assertEquals("去结算(0)", b.tvOk.text.toString())

        // a cart with nothing in it shows the empty view
        login("manager")
        CartActivity.goHere()
        val empty = follow(CartActivity::class.java)
        waitUntil { empty.binding.multipleStatusView.run { currentShowId == mEmptyResId } }
        assertTrue(cart("2").isEmpty())

        // 去逛逛 opens the main screen on its shop tab
        tap(empty.v<View>(R.id.empty_button))
        val main = follow(MainActivity::class.java)
        waitUntil { main.v<TabLayout>(R.id.tab_layout_main).selectedTabPosition == MainActivity.MAIN_SHOP }
    }

    @Test
    fun commentsFilterTabsAndPictures() {
        login()
        val all = server.rows("comments").filter { it["goods_id"].asString == "1" }
        val withPics = all.filter { it["attachment"].asJsonArray.size() > 0 }
        CommentListActivity.goHere("1")
        val c = follow(CommentListActivity::class.java)
        val f = c.frag<CommentListFragment>()!!
        fun contents() = f.adapter!!.data.map { it.content }
        waitUntil { contents().size == all.size }
        f.getRecyclerView().row(f.adapter!!.itemCount - 1)
        waitUntil { f.adapter!!.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(all.sortedByDescending { it["id"].asInt }.map { it["content"].asString }, contents())
        assertEquals("全部(${all.size})", c.binding.rbAll.text.toString())
        assertEquals("图/视频(${withPics.size})", c.binding.rbImg.text.toString())
        assertEquals("文字(${all.size - withPics.size})", c.binding.rbText.text.toString())

        tap(c.binding.rbText)
        waitUntil { contents().toSet() == (all - withPics.toSet()).map { it["content"].asString }.toSet() }
        tap(c.binding.rbImg)
        waitUntil { contents().toSet() == withPics.map { it["content"].asString }.toSet() }
        // a picture opens in the picture browser
        tap((f.getRecyclerView().row(0).v<RecyclerView>(R.id.rv_image_item_comment)).row(0))
        val pics = withPics.sortedByDescending { it["id"].asInt }.first()["attachment"].asJsonArray.map { it.asString }
        assertEquals(pics, started(PicVedioBrowserActivity::class.java).getStringArrayExtra("urls")!!.toList())
    }

    @Test
    fun collectionsGoodsArticlesVideosAndUncollecting() {
        login()
        val wz = GlobalContext.get().get<WzspApi>()
        runBlocking { wz.dzWzspM("3", "1", "2"); wz.dzWzspM("1", "2", "2") }   // an article and a video collected elsewhere
        val goods = server.rows("favorites").filter { it["user_id"].asString == "1" }.map { it["goods_id"].asString }
        MyCollectActivity.goHere()
        val c = follow(MyCollectActivity::class.java)
        val list = c.frag<GoodsCateOtherFragment>()!!
        waitUntil { list.adapter?.data?.size == goods.size && goods.isNotEmpty() }
        assertEquals(goods.toSet(), list.adapter!!.data.map { it.goods_id }.toSet())

        tap(c.binding.tabLayoutHome.getTabAt(1)!!.view)
        waitUntil { c.frag<WzListFragment>()?.adapter?.data?.isNotEmpty() == true }
        assertTrue(c.frag<WzListFragment>()!!.adapter!!.data.any { it.title == "生猪价格周报" })
        tap(c.binding.tabLayoutHome.getTabAt(2)!!.view)
        waitUntil { c.frag<SpListFragment>()?.adapter?.data?.isNotEmpty() == true }
        assertTrue(c.frag<SpListFragment>()!!.adapter!!.data.any { it.title == "母猪分娩护理" })

        // uncollect the first goods on its detail page: it leaves the list
        tap(c.binding.tabLayoutHome.getTabAt(0)!!.view)
        waitUntil { list.getRecyclerView().isShown }
        val first = list.adapter!!.data[0].goods_id!!
        tap(list.getRecyclerView().row(list.adapter!!.headerLayoutCount))
        val d = follow(GoodsDetailActivity::class.java)
        waitUntil { d.binding.tvGoodsName.text.isNotEmpty() }
        tap(d.binding.llCollect)
        waitUntil { list.adapter!!.data.none { it.goods_id == first } }
        assertFalse(server.rows("favorites").any { it["user_id"].asString == "1" && it["goods_id"].asString == first })
    }
}
