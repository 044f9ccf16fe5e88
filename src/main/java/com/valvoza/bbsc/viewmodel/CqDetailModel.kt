/*
 * Loads the detail for the factory_id given at construction and exposes it through detailM,
 * starting the fetch on first access to detailM.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvoza.bbsc.main.api.Api
import com.valvoza.uilibrary.bean.CqDetail

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class CqDetailModel(val factory_id: String?, val repository: Api) : BaseViewModelSl() {

    val detailM: MutableLiveData<CqDetail> by lazy {
        MutableLiveData<CqDetail>().apply {
            // This only launches the request; the result lands on detailM after the lazy value
            // already exists.
            getDetail()
        }
    }

    fun getDetail() {
        launchWithLoadState {
            repository.getCqDetailM(factory_id)?.dataConvertWithLoadState(loadState)?.apply {
                detailM.value = this
            }
        }
    }
}
