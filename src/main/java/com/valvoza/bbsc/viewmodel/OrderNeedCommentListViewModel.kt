/*
 * Loads paged items still awaiting comments for one order_id. launchWithLoadState and
 * dataConvertWithLoadState(loadState) tie each request to the view model's load state, and
 * doSuccess then hands the page to the refresh base class.
 */
package com.valvoza.bbsc.viewmodel

import com.valvoza.bbsc.bean.OrderCommentListItem
import com.valvoza.bbsc.main.api.Api
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class OrderNeedCommentListViewModel(var order_id: String?, var repository: Api) : BaseRefreshViewModelSl<OrderCommentListItem>() {

    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {
            val list = repository.getOrderNeedCommentListM(
                order_id = order_id, page = page
            )?.dataConvertWithLoadState(loadState)
            doSuccess(option, list)
        }
    }
}
