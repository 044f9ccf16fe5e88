/*
 * Keeps the cart for a screen: getCartList fetches it through the repository and posts it to
 * cartBeanM. Each cart change (unit, quantity, deletion, selection) sends its request and then
 * calls getCartList, so the screen refetches the whole cart rather than patching local data.
 * collectGoods returns its result through a caller callback instead of LiveData, and checkout
 * publishes the order to checkOutM.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jaldabex.library.base.bean.ConfirmOrder
import com.valvoza.bbsc.bean.CartBean
import com.valvoza.bbsc.bean.CollectionBean
import com.valvoza.bbsc.main.api.Api

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class CartViewModel(
    var repository: Api
) : BaseViewModelSl() {
    val cartBeanM = MutableLiveData<CartBean>()
    val checkOutM = MutableLiveData<ConfirmOrder>()
    /**
     * isEdit is neither read nor written by any method in this class.
     */
    var isEdit = false
    fun getCartList() {
        launchWithLoadState {
            val bean = repository.getCartListM()
            // A null response sets cartBeanM to null instead of leaving the previous cart in
            // place.
            cartBeanM.value = bean?.dataConvertWithLoadState(loadState)
        }
    }

    fun changeUnit(cartId: String?, unitId: String?) {
        launchWithDialog {
            val bean = repository.changeUnitM(cartId, unitId)
            // The converted value is dropped, because the refetch below supplies the updated cart.
            bean?.dataConvert()
            getCartList()
        }
    }

    fun changeCartNum(cartId: String?, goodsNumber: Int?) {
        // reload the cart when the request fails
        launchWithDialog({ _, _ ->
            getCartList()
        }) {
            val bean = repository.changeCartNumM(cartId, goodsNumber)
            bean?.dataConvert()
            getCartList()
        }
    }

    /**
     * is_invalid defaults to 0 and is passed to delCartGoodsM unchanged.
     */
    fun delCartGoods(cartId: String?, is_invalid: Int? = 0) {
        // reload the cart when the request fails
        launchWithDialog({ _, _ ->
            getCartList()
        }) {
            val bean = repository.delCartGoodsM(cartId, is_invalid)
            bean?.dataConvert()
            getCartList()
        }
    }

    fun collectGoods(goodsId: String?, back: ((CollectionBean) -> Unit)?) {
        launchWithDialog {
            // back runs only when both the response and its converted value are non-null, and a
            // null callback simply skips the call.
            repository.setCollectionM(goodsId)?.dataConvert()?.let { back?.invoke(it) }
        }
    }

    fun changeCheck(cartId: String?, isCheck: Boolean) {
        launchWithDialog {
            // The Boolean becomes 1 for checked and 0 for unchecked.
            repository.changeChooseM(cartId, if (isCheck) 1 else 0)?.dataConvert()
            getCartList()
        }
    }

    fun checkout(cartId: String) {
        launchWithDialog {
            // checkOutM changes only when conversion yields a non-null order, and no cart refetch
            // follows.
            repository.checkOutM(cartId)?.dataConvert()?.let { checkOutM.value = it }
        }
    }
}
