/*
 * Backs the order payment screen. It loads the account list and the order detail, sends a payment
 * request and queries the payment result, and publishes each outcome through its own LiveData
 * field for the screen to observe. The result of pay goes to payBeanM, which the PayViewModel
 * contract requires. The one exception is a zero-amount order, which instead posts a "pay_success"
 * event on LiveEventBus.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.repository.api.CommentApi
import com.jaldabex.library.base.viewmodel.BaseUpLoadViewModel
import com.valvoza.bbsc.bean.AccountNumberBean
import com.valvoza.bbsc.bean.PayBean
import com.valvoza.bbsc.bean.PayResultBean
import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.main.utils.PayViewModel
import com.valvoza.uilibrary.bean.OrderDetailBean

import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class OrderToPayViewModel(
    var repository: Api,
    repositoryN: CommentApi
) : BaseUpLoadViewModel(repositoryN),
    PayViewModel {
    /**个人 首次付款，个人复充资质，账户充值全款 账号列表*/
    val orderAccountNumberList = MutableLiveData<List<AccountNumberBean>>()

    /**订单详情*/
    val beanM = MutableLiveData<OrderDetailBean>()

    /**获取支付请求*/
    override val payBeanM = MutableLiveData<PayBean>()

    /**支付结果*/
    val payResultBeanM = MutableLiveData<PayResultBean>()


    fun getOrderAccountNumberList_2() {
        launchWithLoadState {
            val bean = repository.getOrderAccountNumberListM()
            // If the repository returns null, data is null too.
            val data = bean?.dataConvertWithLoadState(loadState)
            // Assigned even when data is null, so observers can receive a null list.
            // getOrderDetail differs: it skips null results.
            orderAccountNumberList.value = data
        }
    }

    fun getOrderDetail(order_id: String) {
        launchWithLoadState {
            repository.getOrderDetailM(order_id)?.let {
                // Only non-null detail reaches beanM, so on failure observers keep the previous
                // order detail.
                it.dataConvertWithLoadState(loadState)?.let {
                    beanM.value = it
                }

            }
        }
    }

    /*** 确认生成订单并支付*/
    var order_id: String? = null
    var payment_id:String? = null
    var pay_type: String? = null
    var needPay: Double? = null
    var money_paid: Double? = null
    var bank_info: AccountNumberBean? = null

    //获取付款请求
    fun pay(
        order_id: String?,
        payment_id: String?,
        pay_type: String?,
        user_id: String? = null,
        money_paid: String? = null,
        bank_account: String? = null,
        bank_num: String? = null
    ) {
        launchWithDialog {
            // Optional arguments left at their null defaults are passed through unchanged.
            val bean = repository.getPayM(order_id, payment_id, pay_type, user_id, money_paid, bank_account, bank_num)
            val data = bean?.dataConvert()

            // Zero-amount case: for example, payment_id "5" with null data posts the event and
            // leaves payBeanM untouched. Payment_id "5" with data, or any other id, sets payBeanM,
            // even to null.
            if (data == null && payment_id=="5") {//零元支付成功(点击支付后调这里)
                LiveEventBus.get("pay_success", String::class.java).post("")
            } else payBeanM.value = data

        }
    }

    //查询支付结果
    fun getPayResult(order_id: String?) {
        launchWithLoadState {
            repository.getPayResultM(order_id)?.let {
                it.dataConvertWithLoadState(loadState)?.let {
                    // One query per call. A caller that wants a fresh result must call
                    // getPayResult again.
                    payResultBeanM.value = it   //不轮询
                }
            }
        }
    }


}
