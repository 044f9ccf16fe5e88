/*
 * Pages ManagerKhYzqkItem rows for the user_info_id given at construction, loads a ManagerTagBean
 * into tagListM, and adds, edits or deletes entries through ManagerApi. getDataList passes each
 * page result to doSuccess, and getAttr uses two flags to track whether a tag request is running
 * and whether one has succeeded. Add, edit and delete never change the list directly. After each
 * call they post on the "notify_refresh_manager_yzqk_list" bus channel, so observers of that
 * channel decide when to reload.
 */
package com.valvoza.module.manager.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvoza.module.manager.ManagerApi
import com.valvoza.module.manager.bean.ManagerKhYzqkItem
import com.valvoza.module.manager.bean.ManagerTagBean

import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class ManagerYzqkListViewModel (var user_info_id: String?, var repository: ManagerApi) :
    BaseRefreshViewModelSl<ManagerKhYzqkItem>() {

    val tagListM = MutableLiveData<ManagerTagBean>()
    /**
     * Becomes true only once a tag response reaches tagListM, and falls back to false when a
     * request errors.
     */
    var questAttrSuccess = false
    /**
     * True while a tag request runs. It is cleared both after the request body finishes and in
     * onError.
     */
    var isQuestAttr = false

    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {
            val bean = repository.getKhYzqkListM(user_info_id, page)?.dataConvertWithLoadState(loadState, page)
            doSuccess(option, bean)
        }
    }

    /**
     * isPage:是否只参考分页
     */
    fun getAttr(isPage: Boolean = false) {
        // When isPage is true, the request runs under launchWithLoadState with
        // dataConvertWithLoadState, tying it to loadState. Otherwise it uses plain launch with
        // dataConvert.
        if (isPage) {
            launchWithLoadState(
                onError = { _, _ ->
                    questAttrSuccess = false
                    isQuestAttr = false
                }
            ) {
                isQuestAttr = true
                repository.getTagListM()?.dataConvertWithLoadState(loadState)?.apply {
                    questAttrSuccess = true
                    tagListM.value = this
                }
                // If the response or its converted data is null, the apply block is skipped.
                // isQuestAttr is then cleared while questAttrSuccess keeps its previous value.
                isQuestAttr = false
            }
        }else{
            launch(
                onError = { _, _ ->
                    questAttrSuccess = false
                    isQuestAttr = false
                }
            )  {
                isQuestAttr = true
                repository.getTagListM()?.dataConvert()?.apply {
                    questAttrSuccess = true
                    tagListM.value = this
                }
                isQuestAttr = false
            }
        }
    }

    fun addYzpz(breed_info_id: String?, breed_id: String?, number: String?){
        launchWithDialog {
            // A null or empty breed_info_id creates a new entry. Any other value edits that
            // existing entry.
            val bean = if (breed_info_id.isNullOrEmpty()) {
                repository.addManagerYzqkM(user_info_id, breed_id, number)
            }else{
                repository.editManagerYzqkM(user_info_id, breed_info_id, breed_id, number)
            }
            bean?.dataConvertWithShowToast(this@ManagerYzqkListViewModel)
            // Posted even when bean is null, after the toast step.
            LiveEventBus.get("notify_refresh_manager_yzqk_list", String::class.java).post("")
        }
    }

    fun delYzpz(breed_info_id: String?){
        launchWithDialog {
            // With no user id, the delete is skipped and no refresh event is posted.
            if (user_info_id.isNullOrEmpty()) return@launchWithDialog
            val bean = repository.delManagerYzqkM(user_info_id, breed_info_id)
            bean?.dataConvertWithShowToast(this@ManagerYzqkListViewModel)
            LiveEventBus.get("notify_refresh_manager_yzqk_list", String::class.java).post("")
        }
    }

}
