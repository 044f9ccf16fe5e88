/*
 * Backs the order confirmation screen: saveThr creates or edits the contact address and publishes
 * "consignee tel" on thrM, while submitOrder sends the cart, address and remarks and posts the
 * payment data to orderToPayBeanM. Both run inside launchWithDialog and post refresh events over
 * LiveEventBus so other screens reload. The mutable fields are shared request state: the screen
 * fills user_info_id, remarks, pay_type and optionally upCartListBeanStr. address_id comes either
 * from the caller or from a successful create in saveThr, so it must be set before submitOrder
 * runs.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.bean.AddressCreateBean
import com.jaldabex.library.base.bean.ConfirmOrder
import com.jaldabex.library.base.bean.UpCartListBean
import com.jaldabex.library.base.repository.api.CommentApi
import com.jaldabex.library.base.viewmodel.BaseUpLoadViewModel
import com.valvoza.bbsc.bean.AccountNumberBean
import com.valvoza.bbsc.main.api.Api
import com.valvoza.uilibrary.bean.OrderToPayBean

import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.tool.GsonUtils

class ConfirmOrderViewModel(var api: Api, repository: CommentApi) : BaseUpLoadViewModel(repository) {
    val thrM = MutableLiveData<String>()
    val checkOutM = MutableLiveData<ConfirmOrder>()

    val orderToPayBeanM = MutableLiveData<OrderToPayBean>()

    var user_info_id: String? = null
    var address_id: String? = null
    var remarks: String? = null
    var upCartListBeanStr: String? = null
    var pay_type: String? = null
    var bank_info: AccountNumberBean? = null

    fun saveThr(addressId: String?, consignee: String?, tel: String?) {
        launchWithDialog {
            // No address yet: create one, otherwise update the existing one
            if (addressId.isNullOrEmpty()) {
                api.createAddressM(user_info_id, consignee, tel)
                    ?.dataConvertWithTs(showToastStrM)?.apply {
                        // Storing the new address id here lets a later submitOrder send it.
                        this@ConfirmOrderViewModel.address_id = this.address_id
                        this@ConfirmOrderViewModel.thrM.value = "${consignee} ${tel}"
                        LiveEventBus.get("notify_refresh_manager_lxr_list", String::class.java).post("")
                    }
            } else {
                api.editAddressM(user_info_id, addressId, consignee, tel)?.dataConvertWithTs(showToastStrM)
                this@ConfirmOrderViewModel.thrM.value = "${consignee} ${tel}"
                LiveEventBus.get("notify_refresh_manager_lxr_list", String::class.java).post("")
            }
        }
    }

    fun submitOrder() {
        launchWithDialog {
            var cartListStr = upCartListBeanStr
            if (cartListStr == null) {
                val datas = mutableListOf<UpCartListBean>()
                checkOutM.value?.goods_list?.forEach { goodsBean ->
                    datas.add(UpCartListBean(goodsBean.cart_id, goodsBean.remarks))
                    // The JSON is rebuilt on every pass, so after the last pass it holds the whole
                    // list; if goods_list is null or empty the string stays null.
                    cartListStr = GsonUtils.toJson(datas)
                }
            }

            // user_info_id switches the payment fields: when it is empty, pay_type is sent and the
            // fifth argument is null; when it is, say, "7", pay_type is dropped and "2" is sent
            // instead.
            orderToPayBeanM.value = api.submitOrderM(
                cartListStr!!, address_id, if (user_info_id.isNullOrEmpty()) pay_type else null, remarks,
                if (!user_info_id.isNullOrEmpty()) "2" else null, user_info_id
            )?.dataConvert()
            LiveEventBus.get("order_refresh", String::class.java).post("")
        }
    }
}
