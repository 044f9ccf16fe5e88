/*
 * Backs the goods detail screen: it loads the detail bean, toggles collection, reads the cart
 * count and implements the add-to-cart interface. getGoodsDetail must complete before
 * getAddCartInfo, because getAddCartInfo republishes the stored detail rather than fetching one.
 * addCart pushes the new count to the main screen's cart count and, for buy-now, goes straight on
 * to checkout, whose result lands in checkOutM. Each request runs in a coroutine from the base
 * class and reports through its LiveData fields.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.bean.ConfirmOrder
import com.jaldabex.library.base.bean.GoodsItem
import com.jaldabex.library.base.bean.UnitValue
import com.jaldabex.library.base.inteface.AddCartGoodsBean
import com.jaldabex.library.base.inteface.AddCartInfoBean
import com.jaldabex.library.base.inteface.AddCartInterface
import com.valvoza.bbsc.bean.CartNumBean
import com.valvoza.bbsc.bean.CollectionBean
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.main.api.Api
import com.valvoza.uilibrary.bean.GoodsDetailBean

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.baseall.launchWithLoadState
import tools.shenle.slbaseandroid.tool.GsonUtils

class GoodsDetailViewModel(var repository: Api) : BaseViewModelSl(), AddCartInterface {

    override val itemChangeM = MutableLiveData<GoodsItem>()

    val goodsDetailBeanM = MutableLiveData<GoodsDetailBean>()

    val addMyCdSuccessM = MutableLiveData<Boolean>()
    val collectionBeanM = MutableLiveData<CollectionBean?>()
    val cartNumM = MutableLiveData<Int>()

    override val addCartInfoListM = MutableLiveData<AddCartInfoBean>()
    override val addCartSuccessM = MutableLiveData<Boolean>()
    override val checkOutM = MutableLiveData<ConfirmOrder>()
    override val changeCartNumM = MutableLiveData<Int>()

    fun getCartNum() {
        launch {
            repository.getCartNumM()?.dataConvert()?.let {
                cartNumM.value = it.cart_number
            }
        }
    }

    fun collectionGoods(goodsId: String?) {
        launch {
            val bean = repository.setCollectionM(goodsId)?.dataConvert()
            // Assigned even when null, so observers must handle a missing bean.
            collectionBeanM.value = bean
            // Posted after every collection request that returns, so goods lists listening on this
            // key can refresh.
            LiveEventBus.get("notify_collect_goodslist", String::class.java).post("")
        }
    }

    fun getGoodsDetail(goodsId: String?) {
        launchWithLoadState {
            repository.getGoodsDetailM(goodsId)?.dataConvertWithLoadState(loadState)?.let {
                goodsDetailBeanM.value = it
            }
        }
    }

    override fun getAddCartInfo(goodsId: String?) {
        // goodsId is ignored; this posts null if the detail has not loaded yet.
        addCartInfoListM.postValue(goodsDetailBeanM.value)
    }

    override fun cancleGetAddCartInfo() { }

    override fun addCart(list:List<AddCartGoodsBean>, isByNow:Boolean) {
        launchWithDialog {
            @Suppress("NAME_SHADOWING")
            val it = repository.addCartM(
                GsonUtils.toJson(
                    list
                )
            ) ?: return@launchWithDialog
            // Buy-now converts without passing showToastStrM; a null result ends the coroutine
            // before any success flag is set.
            @Suppress("NAME_SHADOWING")
            val data: CartNumBean = (if (isByNow) it.dataConvert() else it.dataConvertWithTs(showToastStrM)) ?: return@launchWithDialog
            //加入购物车成功
            addCartSuccessM.value = true
            // Skipped silently when no main activity instance or view model is held.
            MainActivity.mainActivity?.mViewModel?.cartNumM?.value =
                data.cart_number

            // Plain add stops here; buy-now checks out the cart_id just returned.
            if (!isByNow) {
                return@launchWithDialog
            }

            //立即购买时直接结算
            repository.checkOutM(data.cart_id)?.dataConvert()?.let {
                checkOutM.value = it
            }
        }
    }

    override fun changeNum(bean: UnitValue, num: Int) {
        // Mutates the caller's bean in place before notifying.
        bean.goods_num = num
        changeCartNumM.value = num
    }
}
