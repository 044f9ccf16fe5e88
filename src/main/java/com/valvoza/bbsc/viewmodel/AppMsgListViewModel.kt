/*
 * Loads one page of one tab's messages through the base class's refresh flow. getDataList picks
 * the repository call from type, converts the response while updating loadState for that page, and
 * passes the result to doSuccess with the caller's option.
 */
package com.valvoza.bbsc.viewmodel

import com.valvoza.bbsc.bean.AppMsgItemBean
import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.main.fragment.AppMsgListFragment
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

/**
 * One page of messages of one kind: activities, order messages or platform notices, chosen by
 * the AppMsgListFragment.TYPE_MSG_* value.
 */
class AppMsgListViewModel(
    val type: Int,
    var repository: Api
) : BaseRefreshViewModelSl<AppMsgItemBean>() {

    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {
            // TYPE_MSG_ORDER and TYPE_MSG_PTTZ have their own calls; any other type, TYPE_MSG_ACT
            // included, loads activity messages.
            val list: List<AppMsgItemBean>? = when (type) {
                AppMsgListFragment.TYPE_MSG_ORDER ->
                    repository.getMsgOrderListM(page).dataConvertWithLoadState(loadState, page)
                AppMsgListFragment.TYPE_MSG_PTTZ ->
                    repository.getMsgNewsListM(page = page).dataConvertWithLoadState(loadState, page)
                else ->
                    repository.getMsgActListM(page).dataConvertWithLoadState(loadState, page)
            }
            // A null result is passed on as an empty page rather than skipped.
            doSuccess(option, list ?: emptyList())
        }
    }
}
