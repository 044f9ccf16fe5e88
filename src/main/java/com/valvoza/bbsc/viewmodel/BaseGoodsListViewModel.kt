/*
 * Paged goods-list view model that loads items from one of two endpoints chosen by type, publishes
 * page-one header data, and runs the add-to-cart flow. The refresh base class calls getDataList,
 * which reads the filter fields at that moment, so set them before refreshing. Brand titles and
 * categories load the first time their LiveData is read. For cart actions, getAddCartInfo fetches
 * attributes first, then addCart posts the chosen items, updates the main cart badge and, for
 * buy-now, requests an order confirmation.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jaldabex.library.base.bean.ConfirmOrder
import com.jaldabex.library.base.bean.GoodsItem
import com.jaldabex.library.base.bean.UnitValue
import com.jaldabex.library.base.inteface.AddCartGoodsBean
import com.jaldabex.library.base.inteface.AddCartInfoBean
import com.jaldabex.library.base.inteface.AddCartInterface
import com.valvoza.bbsc.bean.AMsgActDetailBean
import com.valvoza.bbsc.bean.Brand
import com.valvoza.bbsc.bean.GoodsAllCateBean
import com.valvoza.bbsc.bean.GoodsCartArrBean
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.main.api.Api
import com.valvoza.uilibrary.bean.GoodsCateBean

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.baseall.launchWithLoadState
import tools.shenle.slbaseandroid.http.domain.ResponseBean
import tools.shenle.slbaseandroid.tool.GsonUtils

open class BaseGoodsListViewModel(var repository: Api)
    : BaseRefreshViewModelSl<GoodsItem>(), AddCartInterface {

    var user_id: String? = null

    var activity_id: String? = null

    override val itemChangeM = MutableLiveData<GoodsItem>()
    var goods_id: String? = null
    val priceChangeM = MutableLiveData<Float>()
    var category_id: String? = null
    var keyword: String? = null
    var brand_id: String? = null
    val beanM = MutableLiveData<GoodsAllCateBean>()
    var sort: String? = null
    var desc: String? = null
    val actHeadBeanM = MutableLiveData<AMsgActDetailBean>()
    /**
     * The first read of titleBeanM creates it and starts the brand fetch.
     */
    val titleBeanM by lazy {
        MutableLiveData<List<Brand>>().also { getCateTitle() }
    }
    var type = "1"
    val cateListM by lazy {
        MutableLiveData<List<GoodsCateBean>>().also { getCate() }
    }

    override fun getDataList(page: Int, option: Int, vararg key: String) {
        // A non-null but empty keyword ends the load before launching anything, while a null
        // keyword loads normally.
        keyword?.run {
            if (this.isEmpty())
                return
        }
        launchWithLoadState {
            // The value "-1" switches to the activity detail endpoint keyed by activity_id, and
            // any other value is sent as the goods-list type.
            if (type != "-1") {
                val bean = repository.getGoodsCateAllM(
                        type, page, category_id, brand_id, keyword, null, sort, desc, user_id
                )
                        ?.dataConvertWithLoadState(loadState, page)
                // Only page 1 replaces header data, so later pages add items without resetting
                // beanM.
                if (page == 1)
                    beanM.value = bean
                doSuccess(option, bean?.data)
            } else {
                val bean = repository.getMsgActDetailM(activity_id, page)
                        ?.dataConvertWithLoadState(loadState, page)
                if (page == 1) {
                    actHeadBeanM.value = bean
                }
                doSuccess(option, bean?.goods_list)
            }
        }
    }


    fun getCateTitle() {
        launch {
            repository.getGoodsBrandListM()?.dataConvert().also { titleBeanM.value = it }
        }
    }

    fun getCate() {
        launch {
            repository.getCateM()?.dataConvert()?.let {
                // Inserts the all-goods entry at index 0 so it is always first in the category
                // list.
                it.add(0, GoodsCateBean("全部商品"))
                cateListM.value = it
            }
        }
    }

    //<editor-fold desc="点击添加购物车 需要获取的添加购物车信息">
    override val addCartInfoListM = MutableLiveData<AddCartInfoBean>()
    /**
     * Holds the in-flight attribute request so cancleGetAddCartInfo can cancel it, and each call
     * replaces it, so only the latest request can be cancelled.
     */
    private var addCartInfoJob: Deferred<ResponseBean<GoodsCartArrBean>?>? = null

    override fun cancleGetAddCartInfo() {
        addCartInfoJob?.cancel()
    }

    override fun getAddCartInfo(goodsId: String?) {
        launchWithDialog {
            addCartInfoJob = async {
                repository.getGoodsAttrM(goodsId)
            }
            // If the request was cancelled, await throws CancellationException and
            // addCartInfoListM keeps its old value.
            addCartInfoListM.value = addCartInfoJob?.await()?.dataConvert()
        }
    }
    //</editor-fold>
    override val checkOutM = MutableLiveData<ConfirmOrder>()

    override fun addCart(list: List<AddCartGoodsBean>, isByNow: Boolean) {
        launch {
            val array = GsonUtils.toJson(list)
            // Buy-now converts without a toast, and a normal add reports through showToastStrM; a
            // null result returns early, leaving the success flag and badge untouched.
            val data = repository.addCartM(array)?.let {
                if (isByNow) it.dataConvert() else it.dataConvertWithTs(showToastStrM)
            } ?: return@launch
            addCartSuccessM.value = true
            // Pushes the new cart count to the main activity's view model when one exists.
            MainActivity.mainActivity?.mViewModel?.cartNumM?.value = data.cart_number
            if (isByNow) {
                val id = data.cart_id
                // Checks out the cart_id just returned, and a null result leaves checkOutM
                // unchanged.
                checkOutM.value = repository.checkOutM(id)?.dataConvert() ?: return@launch
            }
        }
    }

    override val addCartSuccessM = MutableLiveData<Boolean>()

    //<editor-fold desc="修改购物车商品数量信息">
    override val changeCartNumM = MutableLiveData<Int>()

    /**
     * Mutates the caller's bean in place before emitting the new count.
     */
    override fun changeNum(bean: UnitValue, num: Int) {
        bean.goods_num = num
        changeCartNumM.value = num
    }
    //</editor-fold>

    fun addToDk(list: MutableList<AddCartGoodsBean>) {
        launchWithDialog {
            val array = GsonUtils.toJson(list)
            // Sends the list as JSON with user_id, and only a non-null converted response marks
            // success.
            if (repository.addListCartDkM(array, user_id)?.dataConvertWithTs(showToastStrM) != null) {
                addCartSuccessM.value = true
            }
        }
    }

}
