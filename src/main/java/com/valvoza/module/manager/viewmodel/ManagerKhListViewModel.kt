/*
 * Loads a paged list of ManagerKhBean through repository.getKhListM and separately loads the
 * filter options for that list. Each request passes all eight nullable filter fields plus the page
 * number, so callers must set the filters before getDataList runs. The converted page result goes
 * to doSuccess together with the caller's option. getAttr fetches tag data and publishes it to
 * tagSxListM as three ManagerKhSxBean groups, while questAttrSuccess and isQuestAttr track the
 * outcome and progress of that fetch.
 */
package com.valvoza.module.manager.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valvoza.module.manager.ManagerApi
import com.valvoza.module.manager.bean.ManagerKhBean
import com.valvoza.module.manager.bean.ManagerKhSxBean
import com.valvoza.module.manager.bean.ManagerTagBean
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class ManagerKhListViewModel(var repository: ManagerApi) : BaseRefreshViewModelSl<ManagerKhBean>(){
    /**
     * The filters are read when each request starts, and null values are passed unchanged to
     * getKhListM.
     */
    public var user_name: String? = null
    public var company_name: String? = null
    public var customer_name: String? = null
    public var hobby_id: String? = null
    public var nature_id: String? = null
    public var scale_id: String? = null
    public var from_id: String? = null
    public var admin_personnel_name: String? = null

    /**
     * The key argument is ignored, and page is used both for the request and for
     * dataConvertWithLoadState.
     */
    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState( block = {
            val response = repository.getKhListM(
                user_name,
                company_name,
                customer_name,
                hobby_id,
                nature_id,
                scale_id,
                from_id,
                admin_personnel_name,
                page
            )
            val bean = response?.dataConvertWithLoadState(loadState, page)
            doSuccess(option, bean)
        })
    }

    /**
     * This becomes true only when a tag response converts to non-null data, and it is reset to
     * false on error.
     */
    var questAttrSuccess = false
    /**
     * This is true while getTagListM is in flight and is cleared on both the success path and the
     * error path.
     */
    var isQuestAttr = false
    // 筛选项列表
    val tagSxListM = MutableLiveData<List<ManagerKhSxBean>>()
    /* 获取筛选列表 */
    fun getAttr(isPage: Boolean = false) {
        // When isPage is true, launchWithLoadState with dataConvertWithLoadState ties the request
        // to the page's loadState.
        if (isPage) {
            launchWithLoadState(onError = { msg, ex ->
                questAttrSuccess = false
                isQuestAttr = false
            }, block = {
                isQuestAttr = true
                repository.getTagListM()?.dataConvertWithLoadState(loadState)?.let {
                    // The cast exposes the from, scale and nature lists.
                    it as ManagerTagBean
                    questAttrSuccess = true
                    // The groups stay in a fixed order of from, scale, then nature, each paired
                    // with its display label.
                    tagSxListM.value = mutableListOf(
                        ManagerKhSxBean(it.from, "来源渠道"),
                        ManagerKhSxBean(it.scale, "猪场规模"),
                        ManagerKhSxBean(it.nature, "猪场性质"),
                    )
                }
                isQuestAttr = false
            })
        }else {
            // This branch follows the same flow but uses plain launch and dataConvert, without
            // loadState.
            launch(onError = { msg, ex ->
                questAttrSuccess = false
                isQuestAttr = false
            }, block = {
                isQuestAttr = true
                repository.getTagListM()?.dataConvert()?.let {
                    it as ManagerTagBean
                    questAttrSuccess = true
                    tagSxListM.value = mutableListOf(
                        ManagerKhSxBean(it.from, "来源渠道"),
                        ManagerKhSxBean(it.scale, "猪场规模"),
                        ManagerKhSxBean(it.nature, "猪场性质"),
                    )
                }
                isQuestAttr = false
            })
        }
    }
}
