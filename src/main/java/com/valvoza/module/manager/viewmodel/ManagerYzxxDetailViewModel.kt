/*
 * Loads one ManagerYzxxDetailBean by order_id and publishes it in detailBeanM, while the
 * AddressViewModel parent receives the CommentApi.
 */
package com.valvoza.module.manager.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jaldabex.library.base.repository.api.CommentApi
import com.jaldabex.library.base.viewmodel.AddressViewModel
import com.valvoza.module.manager.ManagerApi
import com.valvoza.module.manager.bean.ManagerYzxxDetailBean
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class ManagerYzxxDetailViewModel(var repository: ManagerApi, commentApi: CommentApi) : AddressViewModel(commentApi) {

    /**
     * Must be set before getInfo is called. A null or empty value makes getInfo return without a
     * request.
     */
    var order_id: String? = null

    val detailBeanM = MutableLiveData<ManagerYzxxDetailBean>()

    fun getInfo(){
        if (order_id.isNullOrEmpty()) return
        launchWithLoadState {
            // detailBeanM is updated only when the converted result is non-null.
            repository.getYzxxDetailM(order_id)?.dataConvertWithLoadState(loadState)?.apply {
                detailBeanM.value = this
            }
        }
    }

}
