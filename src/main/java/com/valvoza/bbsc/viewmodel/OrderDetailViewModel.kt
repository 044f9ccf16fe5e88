/*
 * Backs an order detail screen by loading the order and its payment list into LiveData, and by
 * cancelling, confirming and re-adding the order's goods to the cart through the Api.
 * getOrderDetail sets isDkxd and user_id, and the cancel, confirm and cart calls then send that
 * user_id. So the detail must load first for those calls to act for the order's own user.
 */
package com.valvoza.bbsc.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.inteface.AddCartGoodsBean
import com.valvoza.bbsc.bean.OrderPayBean
import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.main.showShoppingCart
import com.valvoza.uilibrary.bean.OrderDetailBean

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.baseall.launchWithLoadState
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class OrderDetailViewModel(
    var order_id: String?,
    var log_id: String?,
    var repository: Api,
) : BaseViewModelSl() {

    /**
     * True when the loaded order's user_id differs from the logged-in user's; stays false until
     * getOrderDetail succeeds.
     */
    var isDkxd = false
    /**
     * Stays null unless the order belongs to another user, so the later requests send null for the
     * logged-in user's own orders.
     */
    var user_id: String? = null
    val orderDetailBeanM = MutableLiveData<OrderDetailBean>()
    val orderPayM = MutableLiveData<OrderPayBean>()

    fun getOrderDetail() {
        launchWithLoadState {
            repository.getOrderDetailM(order_id, log_id)?.dataConvertWithLoadState(loadState)
                ?.let {
                    // If no user info is stored, this is true whenever the order carries a
                    // non-null user_id.
                    isDkxd = it.user_id != UserUtils.getUserInfo()?.user_id
                    if (isDkxd) {
                        user_id = it.user_id
                    }
                    orderDetailBeanM.value = it
                }
        }
    }

    fun destoryOrder(reason: String) {
        launchWithDialog {
            repository.destoryOrderM(order_id, reason, user_id)
                ?.dataConvertWithTs(showToastStrM)

            // Posts order_id under "order_refresh" so observers of that key can reload.
            LiveEventBus.get("order_refresh", String::class.java).post(order_id)
        }
    }


    fun getPayList() {
        launchWithLoadState {
            repository.getPayListM(order_id)?.dataConvertWithLoadState(loadState)?.let {
                orderPayM.value = it
            }
        }
    }

    fun confirmOrder() {
        launch {
            repository.confirmOrderM(order_id, user_id)?.dataConvert()
            // Same refresh event as after cancelling.
            LiveEventBus.get("order_refresh", String::class.java).post(order_id)
        }
    }

    //加入购物车
    fun addCart(list: MutableList<AddCartGoodsBean>) {
        launch {
            repository.addCartM(GsonUtils.toJson(list), user_id)?.dataConvertWithTs(showToastStrM)
            if (isDkxd) {
                // showInfo joins name and tel with a space; a null name gives "null 123" for tel
                // "123".
                UIUtilsSl.getContext().goWhere(
                    "DkxdActivity",
                    bundleOf(
                        "user_info_id" to user_id,
                        "showInfo" to orderDetailBeanM.value?.user_name + " " + orderDetailBeanM.value?.tel
                    )
                )
            } else {
                showShoppingCart()
            }

        }
    }
}
