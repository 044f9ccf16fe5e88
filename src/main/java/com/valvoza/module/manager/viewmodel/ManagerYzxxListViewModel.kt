/*
 * Loads a paged list from the repository using filter fields that callers set on this view model.
 * getDataList sends those filters with the page number inside launchWithLoadState, then passes the
 * result to doSuccess together with the refresh option.
 */
package com.valvoza.module.manager.viewmodel

import com.valvoza.module.manager.ManagerApi
import com.valvoza.module.manager.bean.ManagerYzxxItem
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState
import tools.shenle.slbaseandroid.http.domain.ResponseListBean

class ManagerYzxxListViewModel(
    var repository: ManagerApi
) : BaseRefreshViewModelSl<ManagerYzxxItem>() {

    /**
     * The six filter fields are read again on every getDataList call, so a change takes effect on
     * the next load. Fields left null are passed to getYzxxListM as null.
     */
    var consignee: String? = null

    var start_time: String? = null

    var end_time: String? = null

    var province_id: String? = null

    var city_id: String? = null

    var county_id: String? = null

    /**
     * @param page Int 页码
     * @param option Int 刷新类型
     * @param key String 条件过滤条件
     */
    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {
            val bean = repository.getYzxxListM(consignee, start_time, end_time, province_id, city_id, county_id, page)
            // If getYzxxListM returns null, the safe call skips dataConvertWithLoadState and
            // doSuccess receives null for this page and option.
            doSuccess(option, bean?.dataConvertWithLoadState(loadState, page))
        }
    }
}
