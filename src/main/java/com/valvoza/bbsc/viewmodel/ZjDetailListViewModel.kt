/*
 * Supplies paged ZJDetailItem data to BaseRefreshViewModelSl, filtered by type and by the optional
 * province, city and county fields.
 */
package com.valvoza.bbsc.viewmodel

import com.landario.zhuyitong.base.bean.ZJDetailItem
import com.valvoza.bbsc.main.api.Api
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class ZjDetailListViewModel(
    var type: String?,
    var repository: Api
) :
    BaseRefreshViewModelSl<ZJDetailItem>() {

    /**
     * These are read on every getDataList call, so set them before requesting a refresh for the
     * filter to apply.
     */
    var province: String? = null
    var city: String? = null
    var county: String? = null

    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {
            repository.getZjDetailM(type, province, city, county, page)
                ?.dataConvertWithLoadState(loadState, page)
                .let {
                    doSuccess(option, it)
                }
        }
    }

}
