/*
 * Loads pages of order list items through the Api repository and runs three order actions:
 * confirming an order, cancelling one with a reason, and adding goods to the cart. getDataList
 * reads listState, searchStr and the filter fields each time a page is fetched, so callers set
 * them before triggering a refresh. Confirm and cancel post the order id on the "order_refresh"
 * LiveEventBus channel after their request returns, so observers can reload.
 */
package com.valvoza.bbsc.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.bean.OrderListItem
import com.jaldabex.library.base.inteface.AddCartGoodsBean
import com.valvoza.bbsc.bean.CartNumBean
import com.valvoza.bbsc.main.showShoppingCart
import com.valvoza.bbsc.main.api.Api
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.tool.GsonUtils

class OrderListViewModel(var type: String?, var repository: Api) : BaseRefreshViewModelSl<OrderListItem>() {
    /**
     * Defaults to normal mode, which queries by type and page only; searchStr and the filter
     * fields are then ignored.
     */
    var listState = LIST_STATE_NOMORL
    var searchStr = ""
    /*筛选参数*/
    var pay_status: String? = null
    var order_from: String? = null
    var s_time: String? = null
    var e_time: String? = null

    /**
     * The query depends on listState. Search sends only searchStr as goods_name and drops type and
     * the filters. Filter mode sends type plus the four filter fields. Any other listState value
     * sends no request and never calls doSuccess.
     */
    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launch {
            when (listState) {
                LIST_STATE_NOMORL -> {
                    val list = repository.getOrderListM(
                        type = type, page = page
                    )?.dataConvert()
                    doSuccess(option, list)
                }

                LIST_STATE_SEARCH -> {
                    val list = repository.getOrderListM(
                        goods_name = searchStr, page = page
                    )?.dataConvert()
                    doSuccess(option, list)
                }
                LIST_STATE_SX -> {
                    val list = repository.getOrderListM(
                        type = type,
                        pay_status = pay_status,
                        order_from = order_from,
                        s_time = s_time,
                        e_time = e_time,
                        page = page
                    )?.dataConvert()
                    doSuccess(option, list)
                }
            }
        }
    }

    fun confirmOrder(order_id: String?) {
        launchWithDialog {
            repository.confirmOrderM(
                order_id = order_id
            )?.dataConvert()
            // Runs only after the confirm call has returned inside the same coroutine; the payload
            // is the order id, which may be null.
            LiveEventBus.get("order_refresh", String::class.java).post(order_id)
        }
    }

    fun destoryOrder(order_id: String?, reason: String?) {
        launchWithDialog {
            repository.destoryOrderM(
                order_id = order_id,
                reason = reason
            )?.dataConvertWithTs(showToastStrM)
            LiveEventBus.get("order_refresh", String::class.java).post(order_id)
        }
    }

    fun addCart(list: List<AddCartGoodsBean>) {
        launch {
            repository.addCartM(
                goods_str = GsonUtils.toJson(list)
            )?.dataConvertWithTs(showToastStrM)
            // Called after the add request returns, in the same coroutine.
            showShoppingCart()
        }
    }

    /**
     * Mode values that getDataList compares against listState.
     */
    companion object {
        /**正常订单、待付款、待发货、待收货、售后 **/
        const val LIST_STATE_NOMORL = 0

        /**搜索 **/
        const val LIST_STATE_SEARCH = 1

        /**筛选 **/
        const val LIST_STATE_SX = 2

        /**需要评论 **/
        const val LIST_STATE_NEED_COMMENT=2
    }
}
