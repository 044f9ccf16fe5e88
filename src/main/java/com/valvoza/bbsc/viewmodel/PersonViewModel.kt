/*
 * Fetches home person data through the Api repository and publishes it on homePersonBeanM for
 * observers.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valvoza.bbsc.bean.HomePersonBean
import com.valvoza.bbsc.main.api.Api
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class PersonViewModel(val repository: Api) :
    BaseViewModelSl() {

    val homePersonBeanM: MutableLiveData<HomePersonBean> by lazy { MutableLiveData<HomePersonBean>() }

    fun getHomePersonInfo() {
        launchWithLoadState {
            // If the response or its conversion is null, ?.let skips the assignment and observers
            // keep the previous value.
            repository.getHomePersonM()?.dataConvertWithLoadState(loadState)?.let {
                homePersonBeanM.value = it
            }
        }
    }

}
