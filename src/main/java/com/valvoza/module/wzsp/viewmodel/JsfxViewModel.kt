/*
 * Loads a category list from the repository inside launchWithLoadState and publishes it through
 * cateListBeanM.
 */
package com.valvoza.module.wzsp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valvoza.module.wzsp.WzspApi
import com.valvoza.module.wzsp.bean.WzCateBean
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class JsfxViewModel(val repository: WzspApi) : BaseViewModelSl() {

    val cateListBeanM = MutableLiveData<List<WzCateBean>>()

    fun getCateList() {
        launchWithLoadState {
            val responseBean = repository.getWzCateM()
            // The list reaches cateListBeanM only when both the response and its converted data
            // are non-null; otherwise the previous value stays.
            responseBean?.dataConvertWithLoadState(loadState)?.let {
                cateListBeanM.value = it
            }
        }
    }
}
