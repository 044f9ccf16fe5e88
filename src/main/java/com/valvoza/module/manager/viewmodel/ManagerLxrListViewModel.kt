/*
 * Loads a user's contact list page by page and adds or edits a contact for that user. getDataList
 * fetches one page through repository for user_info_id, converts it against loadState, and hands
 * it to doSuccess with the load option. addLxr calls the add or the edit endpoint, converts the
 * reply, then posts an event so that list observers reload.
 */
package com.valvoza.module.manager.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvoza.module.manager.ManagerApi
import com.valvoza.module.manager.bean.ContactInfo
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class ManagerLxrListViewModel(
    var user_info_id: String?,//用户id
    var repository: ManagerApi//网络接口对象
) : BaseRefreshViewModelSl<ContactInfo>() {

    /**
     * 获取数据列表接口
     * @param page 页码
     * @param key 请求时的key 可用于区分具体请求的是哪个接口
     * @param option 判断是 初始加载 还是下拉刷新 还是底部加载
     */
    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {

            //获取接口请求返回的数据 (非R包)
            val bean = repository.getLxrListM(
                user_info_id,
                page
            )

            // A null bean leaves data null, and doSuccess still receives it.
            val data = bean?.dataConvertWithLoadState(loadState, page)

            //调用成功后的方法回调
            doSuccess(option, data)

        }
    }

    /**
     * 添加联系人
     * contact_id为空视为添加,不为空视为修改
     */
    fun addLxr(contact_id: String?, contact_name: String?, contact_mobile: String?) {

        launchWithDialog {
            //获取接口请求返回的数据 (非R包)
            val bean = if (contact_id.isNullOrEmpty()) {
                // A null or empty contact_id takes this add call. Any non-empty id, such as 12,
                // goes to the edit call.
                repository.addManagerLxrM(
                    user_info_id, contact_name, contact_mobile
                )
            } else {
                repository.editManagerLxrM(
                    user_info_id, contact_name, contact_mobile, contact_id
                )
            }
            // The refresh event below is posted only after this conversion, in the same dialog
            // coroutine.
            bean?.dataConvertWithShowToast(this@ManagerLxrListViewModel)

            //刷新联系人
            LiveEventBus.get("notify_refresh_manager_lxr_list", String::class.java).post("")
        }
    }
}
