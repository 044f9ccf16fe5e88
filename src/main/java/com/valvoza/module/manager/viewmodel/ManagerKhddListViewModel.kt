/*
 * Loads the paged order list for a single user_info_id through getKhOrderListM and passes the
 * result to doSuccess. getInfo fetches that user's detail into khDetailM, and both requests use
 * the id given at construction.
 */
package com.valvoza.module.manager.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jaldabex.library.base.bean.OrderListItem
import com.valvoza.module.manager.ManagerApi
import com.valvoza.module.manager.bean.ManagerKhDetailInfo
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class ManagerKhddListViewModel(var user_info_id: String?, var repository: ManagerApi) : BaseRefreshViewModelSl<OrderListItem>(){

    /**
     * The option argument is passed through to doSuccess, and key is unused.
     */
    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState( block = {
            val response = repository.getKhOrderListM(
                user_id = user_info_id,
                page = page
            )
            val bean = response?.dataConvertWithLoadState(loadState, page)
            doSuccess(option, bean)
        })
    }

    // 用户信息
    val khDetailM = MutableLiveData<ManagerKhDetailInfo>()
    /* 获取用户详情 */
    fun getInfo() {
        // A null or empty id skips the request, so khDetailM keeps its previous value.
        if (!user_info_id.isNullOrEmpty()) {
            launchWithLoadState( block = {
                repository.getKhInfoM(user_info_id)?.dataConvert()?.let {
                    // The cast lets the converted data be posted as ManagerKhDetailInfo.
                    it as ManagerKhDetailInfo
                    khDetailM.value = it
                }
            })
        }
    }
}
