/*
 * Loads, edits and checks out a user's cart, running each repository call inside launchWithDialog.
 * The cart list and checkout result go to observers as LiveData, while the favourite result goes
 * back through a callback. Quantity changes and deletions both end by calling getCartList, so
 * cartBeanM stays the one source of cart state.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jaldabex.library.base.bean.ConfirmOrder
import com.valvoza.bbsc.bean.CartBean
import com.valvoza.bbsc.bean.CollectionBean
import com.valvoza.bbsc.main.api.Api
import com.valvoza.module.manager.ManagerApi
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithDialog

class CartViewDkModel(var user_id:String?, var repository: Api, var managerApi:ManagerApi): BaseViewModelSl() {

    val cartBeanM = MutableLiveData<CartBean>()
    val checkOutM = MutableLiveData<ConfirmOrder>()

    fun getCartList(){
        launchWithDialog {
            // A null response or conversion result is assigned as-is, so observers can receive
            // null.
            cartBeanM.value = repository.getCartListM(user_id, "2")?.dataConvert()
        }
    }

    fun changeCartNum(cartId:String?, goodsNumber:Int?){
        // Reload the cart whether the change succeeds or fails
        launchWithDialog({ _, _ ->
            getCartList()
        }) {
            repository.changeCartNumM(cartId,goodsNumber, user_id)?.dataConvert()
            // If changeCartNumM throws, this line is skipped and the error handler does the reload
            // instead.
            getCartList()
        }
    }

    fun delCartGoods(cartId: String?, is_invalid:Int? = 0){
        // Reload the cart whether the deletion succeeds or fails
        launchWithDialog({ _, _ ->
            getCartList()
        }) {
            repository.delCartGoodsM(cartId, is_invalid, user_id)?.dataConvert()
            getCartList()
        }
    }

    fun collectGoods(goodsId:String?, back:((CollectionBean) -> Unit)?){
        launchWithDialog {
            // The callback runs only when both the response and its converted data are non-null;
            // otherwise it is never called.
            repository.setCollectionM(goodsId)?.dataConvert()?.run {
                back?.invoke(this)
            }
        }
    }

    fun checkout(cartId: String) {
        launchWithDialog {
            repository.checkOutM(user_id = user_id, cart_id = cartId, order_from = "2")?.dataConvert()?.run {
                // A null result leaves the previous checkout value in place, so no new value is
                // posted.
                checkOutM.value = this
            }
        }
    }
}
