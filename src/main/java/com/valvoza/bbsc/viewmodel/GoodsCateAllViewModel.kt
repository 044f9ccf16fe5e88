/*
 * Loads a paged goods list filtered by type, category, brand and sort order, lazily loads the
 * brand and category lists, and runs the add-to-cart flow. The filter fields are read on each
 * getDataList call, so set them before paging restarts. getAddCartInfo fetches a product's specs,
 * addCart posts the chosen items, and buy-now then requests a checkout whose order lands in
 * checkOutM.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jaldabex.library.base.bean.ConfirmOrder
import com.jaldabex.library.base.bean.GoodsItem
import com.jaldabex.library.base.bean.UnitValue
import com.jaldabex.library.base.inteface.AddCartGoodsBean
import com.jaldabex.library.base.inteface.AddCartInfoBean
import com.jaldabex.library.base.inteface.AddCartInterface
import com.valvoza.bbsc.bean.Brand
import com.valvoza.bbsc.bean.CartNumBean
import com.valvoza.bbsc.bean.GoodsAllCateBean
import com.valvoza.bbsc.bean.GoodsCartArrBean
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.main.api.Api
import com.valvoza.uilibrary.bean.GoodsCateBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithLoadState
import tools.shenle.slbaseandroid.http.domain.ResponseBean
import tools.shenle.slbaseandroid.tool.GsonUtils

class GoodsCateAllViewModel(var repository: Api) : BaseRefreshViewModelSl<Any>(),
    AddCartInterface {
    val beanM = MutableLiveData<GoodsAllCateBean>()

    /**
     * The first read creates this LiveData and starts the brand request, so observing it is what
     * triggers loading.
     */
    val titleBeanM by lazy {
        MutableLiveData<List<Brand>>().also {
            getCateTitle()
        }
    }
    var brand_id = ""
    var sort = ""
    var desc = ""
    var category_id = ""
    var type = "1"

    /**
     * As with titleBeanM, the first read starts the category request.
     */
    val cateListM by lazy {
        MutableLiveData<List<GoodsCateBean>>().also { getCate() }
    }


    /**
     * Only page 1 replaces beanM. Every page passes its data list to doSuccess with the option
     * flag, or null when the request or conversion returns nothing.
     */
    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {
            repository.getGoodsCateAllM(type, page, category_id, brand_id, sort = sort, desc = desc)
                ?.dataConvertWithLoadState(loadState, page).apply {
                if (page == 1) beanM.value = this
                doSuccess(option, this?.data as MutableList<Any>?)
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
                // Puts an "all goods" entry first, so a successful category list always starts
                // with it.
                it.add(0, GoodsCateBean("全部商品"))
                cateListM.value = it
            }
        }
    }


    /**
     * Holds the latest spec request so cancleGetAddCartInfo can cancel it. A new call replaces it
     * without cancelling the earlier one.
     */
    private var addCartInfoJob: Deferred<ResponseBean<GoodsCartArrBean>?>? = null
    override val addCartInfoListM = MutableLiveData<AddCartInfoBean>()//获取商品规格和信息


    /**
    取消获取规格数据的job
     */
    override fun cancleGetAddCartInfo() {
        addCartInfoJob?.cancel()
    }

    /**
    获取规格详情信息
     */
    override fun getAddCartInfo(goodsId: String?) {
        launch {
            addCartInfoJob = this.async {
                repository.getGoodsAttrM(goodsId)
            }
            // If the job was cancelled, await throws and nothing is posted.
            addCartInfoListM.postValue(addCartInfoJob?.await()?.dataConvert())
        }
    }


    override val addCartSuccessM = MutableLiveData<Boolean>()
    override val itemChangeM = MutableLiveData<GoodsItem>()

    /**
    添加购物车
    [isByNow] 标记是加入购物车还是立即购买
     */
    override fun addCart(list: List<AddCartGoodsBean>, isByNow: Boolean) {
        launch {
            val addCartInfo = GsonUtils.toJson(list)
            // A null response ends the coroutine without touching any LiveData.
            val addCartBean = repository.addCartM(addCartInfo) ?: return@launch
            // Plain add-to-cart converts with showToastStrM so a message can be shown, while
            // buy-now converts silently. A null result stops here.
            val cartNumBean: CartNumBean = (if (isByNow) {
                addCartBean.dataConvert()
            } else {
                addCartBean.dataConvertWithTs(showToastStrM)
            }) ?: return@launch
            addCartSuccessM.value = true
            // Updates the main screen's cart count only when that activity instance exists.
            MainActivity.mainActivity?.mViewModel?.cartNumM?.value = cartNumBean.cart_number
            if (isByNow) {
                // Buy-now then checks out the new entry by its cart_id.
                repository.checkOutM(cartNumBean.cart_id)
                    ?.dataConvert()
                    ?.let { checkOutM.value = it }
            }

        }
    }


    override val checkOutM = MutableLiveData<ConfirmOrder>()
    override val changeCartNumM = MutableLiveData<Int>()

    /**
    点击数量加减
     */
    override fun changeNum(bean: UnitValue, num: Int) {
        // Changes the passed spec object in place. num is not range-checked.
        bean.goods_num = num
        changeCartNumM.value = num
    }
}
