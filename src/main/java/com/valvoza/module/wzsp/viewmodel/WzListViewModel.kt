/*
 * Supplies pages of list items to the refresh base class. getDataList picks one of two repository
 * queries by type and hands the converted page, with option, to doSuccess. Type 1 uses the home
 * recommended list with only the page number. Any other type uses category_id, item_type and
 * is_collect, which callers must set before loading.
 */
package com.valvoza.module.wzsp.viewmodel

import com.valvoza.module.wzsp.WzspApi
import com.valvoza.module.wzsp.bean.WzListItem
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class WzListViewModel(var type: Int, var repository: WzspApi) :
    BaseRefreshViewModelSl<WzListItem>() {
    var category_id: String? = null
    var item_type: String? = null
    var is_collect: String? = null

    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {
            if (type == 1) {
                //type 为 1 时用首页列表
                repository.getHomeTjWzListM(page)?.dataConvertWithLoadState(loadState, page)
                    .apply {
                        // Plain apply, not ?.apply, so doSuccess runs even when the repository
                        // returns null and then receives null.
                        doSuccess(
                            option,
                            this
                        )
                    }
            } else {
                repository.getWzListM(category_id, item_type, is_collect, page)
                    ?.dataConvertWithLoadState(loadState, page).apply {
                        doSuccess(
                            option,
                            this
                        )
                    }
            }

        }
    }
}
