/*
 * Fetches the cart item count through the Api in a coroutine and publishes cart_number via
 * cartNumM; a null response or failed conversion leaves the value unchanged.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvoza.bbsc.bean.CartNumBean
import com.valvoza.bbsc.main.api.Api

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launch

class GoodsCateViewModel(var repository: Api) : BaseViewModelSl() {
    val mHideSelectorM = MutableLiveData<Boolean>()
    val cartNumM = MutableLiveData<Int>()

    fun getCartNum() {
        launch {
            repository.getCartNumM()?.dataConvert()?.let {
                cartNumM.value = it.cart_number
            }
        }
    }
}
