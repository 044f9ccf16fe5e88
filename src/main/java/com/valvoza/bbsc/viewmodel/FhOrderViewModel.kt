/*
 * Fetches the list for one order id and publishes it on orderFhlistM for the screen to observe.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvoza.bbsc.main.api.Api
import com.valvoza.uilibrary.bean.OrderFhItemBean

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class FhOrderViewModel(var repository: Api) : BaseViewModelSl() {
    val orderFhlistM = MutableLiveData<List<OrderFhItemBean>>()

    fun getFhList(order_id: String?) {
        launchWithLoadState {
            repository.getFhListM(order_id)
                ?.dataConvertWithLoadState(loadState)
                ?.apply {
                    // Only a non-null converted result is posted, so a failed request leaves the
                    // previous list in place.
                    orderFhlistM.value = this
                }
        }
    }

}
