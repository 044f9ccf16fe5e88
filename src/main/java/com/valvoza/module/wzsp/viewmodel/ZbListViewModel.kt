/*
 * Loads pages of ZbListItem from the repository and passes each converted page, with option, to
 * doSuccess of the refresh base class. Only page decides what is fetched.
 */
package com.valvoza.module.wzsp.viewmodel

import com.valvoza.module.wzsp.WzspApi
import com.valvoza.module.wzsp.bean.ZbListItem
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class ZbListViewModel(var repository: WzspApi) : BaseRefreshViewModelSl<ZbListItem>() {
    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {
            repository.getZbListM(page = page)?.dataConvertWithLoadState(loadState, page)
                .apply {
                    // Plain apply means doSuccess also runs with null when the repository returns
                    // null.
                    doSuccess(
                        option,
                        this
                    )
                }
        }
    }
}
