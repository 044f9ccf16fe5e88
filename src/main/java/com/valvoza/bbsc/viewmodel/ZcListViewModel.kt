/*
 * Supplies paged ZcshowListItem data to BaseRefreshViewModelSl by fetching the requested page from
 * the Api repository.
 */
package com.valvoza.bbsc.viewmodel

import com.valvoza.bbsc.main.api.Api
import com.valvoza.uilibrary.bean.ZcshowListItem
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class ZcListViewModel(var repository: Api) :
    BaseRefreshViewModelSl<ZcshowListItem>() {

    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {
            repository.getZcListM(page = page)
                ?.dataConvertWithLoadState(loadState, page)
                .let {
                    doSuccess(option, it)
                }
        }
    }

}
