/*
 * Loads one page of follow entries for user_info_id on each getDataList call and hands the
 * converted page to doSuccess with the caller's option.
 */
package com.valvoza.module.manager.viewmodel

import com.valvoza.module.manager.ManagerApi
import com.valvoza.module.manager.bean.ManagerFollowItem
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class ManagerGjqkListViewModel(var user_info_id: String?, var repository: ManagerApi) :
    BaseRefreshViewModelSl<ManagerFollowItem>() {

    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {
            val bean = repository.getKhGjListM(user_info_id, page)
            // This is a plain let, not ?.let, so doSuccess still runs when bean is null and
            // receives null.
            bean?.dataConvertWithLoadState(loadState, page).let {
                doSuccess(option, it)
            }
        }
    }

}
