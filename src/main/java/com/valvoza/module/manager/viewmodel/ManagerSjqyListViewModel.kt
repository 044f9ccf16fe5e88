package com.valvoza.module.manager.viewmodel

import com.valvoza.module.manager.ManagerApi
import com.valvoza.module.manager.bean.ManagerSjqyItem
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class ManagerSjqyListViewModel(
    var repository: ManagerApi//网络接口对象
) : BaseRefreshViewModelSl<ManagerSjqyItem>() {

    /**
     * Search term read on every page request; set it before refreshing so all pages use the same
     * filter. Null is passed through.
     */
    var user_name: String? = null//搜索

    /**
     * 获取数据列表接口
     * @param page 页码
     * @param key 请求时的key 可用于区分具体请求的是哪个接口
     * @param option 判断是 初始加载 还是下拉刷新 还是底部加载
     */
    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {

            //获取接口请求返回的数据 (非R包)
            val bean = repository.getSjqyListM(
                user_name,
                page
            )

            // A null response gives null data.
            val data = bean?.dataConvertWithLoadState(loadState, page)

            //调用成功后的方法回调
            doSuccess(option, data)

        }
    }

}
