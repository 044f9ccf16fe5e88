/*
 * Contract for cart actions in which none of the four methods returns a value, so callers observe
 * the exposed MutableLiveData fields instead. addCart takes goods lines and an isByNow flag that
 * defaults to false, and getAddCartInfo loads attr and spec data that cancleGetAddCartInfo can
 * stop.
 */
package com.jaldabex.library.base.inteface

import androidx.lifecycle.MutableLiveData
import com.jaldabex.library.base.bean.ConfirmOrder
import com.jaldabex.library.base.bean.GoodsItem
import com.jaldabex.library.base.bean.UnitValue

interface AddCartInterface {
    val addCartSuccessM : MutableLiveData<Boolean>
    val checkOutM : MutableLiveData<ConfirmOrder>
    val itemChangeM : MutableLiveData<GoodsItem>
    val changeCartNumM : MutableLiveData<Int>
    val addCartInfoListM : MutableLiveData<AddCartInfoBean>
    fun addCart(list: List<AddCartGoodsBean>,isByNow:Boolean=false)
    fun changeNum(bean :UnitValue,num:Int)
    fun getAddCartInfo(goodsId:String?)
    fun cancleGetAddCartInfo()
}
