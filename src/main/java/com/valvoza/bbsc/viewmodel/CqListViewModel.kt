/*
 * Supplies paged items to the refresh base class, fetching one page of getCqListM on each
 * getDataList call.
 */
package com.valvoza.bbsc.viewmodel

import com.valvoza.bbsc.main.api.Api
import com.valvoza.uilibrary.bean.CqListItem

import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class CqListViewModel(var repository: Api): BaseRefreshViewModelSl<CqListItem>() {

    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {
            val list = repository
                .getCqListM(page = page)
                ?.dataConvertWithLoadState(
                    loadState, page
                )
            // The option value passes through unchanged to doSuccess, together with the list,
            // which may be null.
            doSuccess(option, list)
        }
    }
}
