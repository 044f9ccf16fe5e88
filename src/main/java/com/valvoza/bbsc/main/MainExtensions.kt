package com.valvoza.bbsc.main

import android.os.Bundle

import com.example.fragment.library.base.db.AppDatabase
import com.jaldabex.library.base.isLoginTo
import com.jaldabex.library.base.activity.AppWebActivity
import com.jaldabex.library.base.bean.GoodsItem
import com.jaldabex.library.base.bean.UnitValue
import com.jaldabex.library.base.inteface.AdItemClickInterface
import com.jaldabex.library.base.inteface.AddCartInterface
import com.jaldabex.library.base.viewmodel.AppWebViewModel
import com.valvoza.bbsc.main.activity.AppShowWebActivity
import com.valvoza.bbsc.main.activity.CartActivity
import com.valvoza.bbsc.main.activity.GoodsDetailActivity
import com.valvoza.bbsc.main.activity.GoodsListCateActivity
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.main.holder.GoodsAddCartPopHolder
import com.valvoza.module.manager.activity.ManagerYzxxListActivity

import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.onToCallWindow
import tools.shenle.slbaseandroid.tool.ActivityLifecycleHelper
import tools.shenle.slbaseandroid.tool.openOtherApp
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * Returns false for blank input and for tel: links, and true for every other URL, since
 * isToGoodOnly always returns true.
 */
fun isToGood(url: String?, mViewModel: BaseViewModelSl?): Boolean {
    if (url.isNullOrBlank()) {
        return false
    }
    if (url.contains("tel:")) {
        // contains is used rather than startsWith, so the number is taken from wherever "tel:"
        // appears. E.g. "tel:12345 x" gives "12345"; with no following space, the rest of the
        // string is taken.
        val startIndex = url.indexOf("tel:") + "tel:".length
        val endIndex = url.indexOf(" ", startIndex)
        val phoneNumber = if (endIndex != -1) {
            url.substring(startIndex, endIndex)
        } else {
            url.substring(startIndex)
        }
        // Needs a current activity; the non-null assertion throws if UIUtilsSl has none.
        onToCallWindow(UIUtilsSl.getActivity()!!, phoneNumber, null)
        return false
    } else {
        if (url.startsWith("app:")) {
            if (url == "app://app_tips") {
                AppShowWebActivity.goHere("9", "隐私政策")
                if (mViewModel is AppWebViewModel) {
                    // A close request is posted only when the web view model has no URL loaded
                    // yet, so a page already showing content stays open.
                    if (mViewModel.currentUrlM.value.isNullOrEmpty()) {
                        mViewModel.isCloseActivity.postValue( true)
                    }
                }
            } else if (url == "app://user_tips") {
                AppShowWebActivity.goHere("8", "用户协议")
                if (mViewModel is AppWebViewModel) {
                    if (mViewModel.currentUrlM.value.isNullOrEmpty()) {
                        mViewModel.isCloseActivity.postValue( true)
                    }
                }
            } else {
                return isToGoodOnly(url, mViewModel)

            }
        } else {
            return isToGoodOnly(url, mViewModel)
        }
    }

    return true
}

/**
 * Only the text between the first and second "?" is parsed. Pairs that do not split into exactly
 * two parts on "=" are dropped, and a repeated key keeps its last value. E.g.
 * "h/p?goods_id=5&item_id=9&x" yields goods_id=5 and item_id=9, with "h/p" as the lookup key.
 */
private fun isToGoodOnly(url: String, mViewModel: BaseViewModelSl?): Boolean {
    val splitList = url.split("?")
    val bundle = Bundle()
    if (splitList.size > 1) {
        val otherStrList = splitList[1].split("&")
        for (otherStr in otherStrList) {
            val otherList = otherStr.split("=")
            if (otherList.size == 2) {
                bundle.putString(otherList[0], otherList[1])
            }
        }
    }
    val goodId = bundle.getString("goods_id")
    val goodItemId = bundle.getString("item_id")
    // An ad click is reported only when item_id is present, and goods_id may be null.
    if (mViewModel is AdItemClickInterface) {
        if (!goodItemId.isNullOrBlank()) {
            mViewModel.clickAdItem(goodItemId, goodId)
        }
    }
    //网址跳转app页面
    AppDatabase.getH5ToAppByValue(splitList[0]) { requestActName ->
        val requestAct = requestActName
        // A null name means the path has no native screen. Another app is tried first; otherwise
        // the URL loads in the current web view model, or in a new web activity when there is
        // none.
        if (requestAct == null) {
            if (!openOtherApp(url)) {
                if (mViewModel is AppWebViewModel) {
                    mViewModel.currentUrlM.postValue( url)
                } else {
                    AppWebActivity.goHereTrue(url)
                }
            }
        } else {
            // For mapped paths, an empty web page is closed before the native screen opens.
            if (mViewModel is AppWebViewModel) {
                if (mViewModel.currentUrlM.value.isNullOrEmpty()) {
                    mViewModel.isCloseActivity.postValue( true)
                }
            }
            // Names not listed here fall through without navigating.
            when (requestAct) {
                "app_goods_details" -> {
                    // Nothing opens when goods_id is missing.
                    bundle.getString("goods_id")?.let {
                        GoodsDetailActivity.goHere(it)
                    }
                }
                "app_goods_list" -> {
                    // type defaults to "1"; the other filters pass through as null when absent.
                    val type = bundle.getString("type") ?: "1"
                    val keyword = bundle.getString("keyword")
                    GoodsListCateActivity.goHere(
                        type, bundle.getString("brand_id"), keyword,
                        tag_id = bundle.getString("tag_id"),
                        group_id = bundle.getString("group_id"),
                        category_id = bundle.getString("category_id"),
                        coupon_id = bundle.getString("coupon_id"),
                        order_activity_id = bundle.getString("order_activity_id")
                    )
                }
                "app_yzxx_list" -> {
                    ManagerYzxxListActivity.goHere()
                }
            }
        }
    }
    return true
}

fun addCart(
    activity: BaseActivitySl<*>,
    goodsAddCartPopHolder_: GoodsAddCartPopHolder?,
    goodsId: String?,
    sku_id: String? = null,
    mViewModel: AddCartInterface,
    item: GoodsItem? = null,
    isDk: Boolean = false,
    back: ((UnitValue) -> Unit)? = null
): GoodsAddCartPopHolder? {
    // When the user is not logged in, the given holder is returned unchanged and nothing is shown.
    if (!isLoginTo()) {
        return goodsAddCartPopHolder_
    }
    var addCartPopHolder = goodsAddCartPopHolder_
    // A holder is built and bulid is called only once, so activity, isDk and back from later calls
    // with an existing holder are ignored. Callers keep the returned holder and pass it back.
    if (addCartPopHolder == null) {
        addCartPopHolder = GoodsAddCartPopHolder(activity, mViewModel, isDk, back)
        addCartPopHolder.bulid()
    }
    addCartPopHolder.show(goodsId, sku_id, item)
    return addCartPopHolder
}




fun showShoppingCart() {
    CartActivity.goHere()
}

fun showShop() {
    // A non-null result is the existing MainActivity, which switches directly.
    val mainActivity = ActivityLifecycleHelper.killActivityElseClass(MainActivity::class.java) as MainActivity?
    if (mainActivity == null) {
        // With no MainActivity, one is started and the switch is retried after 1000 ms on whatever
        // activity is current. If that is not a MainActivity, the call is skipped.
        MainActivity.goHere()
        UIUtilsSl.postDelayed(
            {
                (UIUtilsSl.getActivity() as? MainActivity)?.showShop()
            }, 1000
        )
    } else {
        mainActivity.showShop()
    }
}

fun showManager() {
    val mainActivity = ActivityLifecycleHelper.killActivityElseClass(MainActivity::class.java) as MainActivity?
    if (mainActivity == null) {
        // Same start-then-retry path as showShop, ending in showManager.
        MainActivity.goHere()
        UIUtilsSl.postDelayed(
            {
                (UIUtilsSl.getActivity() as? MainActivity)?.showManager()
            }, 1000
        )
    } else {
        mainActivity.showManager()
    }
}

/**
 * index defaults to 0 and is passed unchanged, including through the delayed retry.
 */
fun showContent(index: Int = 0) {
    val mainActivity = ActivityLifecycleHelper.killActivityElseClass(MainActivity::class.java) as MainActivity?
    if (mainActivity == null) {
        MainActivity.goHere()
        UIUtilsSl.postDelayed(
            {
                (UIUtilsSl.getActivity() as? MainActivity)?.showContent(index)
            }, 1000
        )
    } else {
        mainActivity.showContent(index)
    }
}
