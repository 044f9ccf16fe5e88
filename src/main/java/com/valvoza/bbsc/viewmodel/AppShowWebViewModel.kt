package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valvoza.bbsc.bean.ItemPersonSettingD
import com.valvoza.bbsc.main.api.Api
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState
import tools.shenle.slbaseandroid.http.LoadState

/**
 * Loads one CMS article (company intro, user agreement, privacy policy...) by its id.
 */
class AppShowWebViewModel(val repository: Api) : BaseViewModelSl() {

    val detailM = MutableLiveData<ItemPersonSettingD>()

    fun getDetail(id: String?) {
        // Without an id there is nothing to ask for, so the page shows empty.
        if (id.isNullOrEmpty()) {
            loadState.value = LoadState.Empty()
            return
        }
        launchWithLoadState {
            repository.getPersonSettingdDetailM(id).dataConvertWithLoadState(loadState)?.let {
                detailM.value = it
            }
        }
    }
}
