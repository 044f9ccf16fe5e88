/*
 * Backs a form that creates or edits a follow entry. The screen fills the public String fields,
 * and getInfo loads an existing entry into followInfoM when follow_id is set. addFollow sends
 * every field to either the add call or the edit call, then broadcasts a refresh event and raises
 * isCloseActivity. getAttr loads the company tag list into tagListM and tracks its progress in two
 * flags.
 */
package com.valvoza.module.manager.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.repository.api.CommentApi
import com.jaldabex.library.base.viewmodel.BaseUpLoadViewModel
import com.valvoza.module.manager.ManagerApi
import com.valvoza.module.manager.bean.FollowInfo
import com.valvoza.module.manager.bean.ManagerCompanyTagBean
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class ManagerAddGjViewModel(var repository: ManagerApi, commentApi: CommentApi) :
    BaseUpLoadViewModel(commentApi) {

    var annex: String? = null
    var content: String? = null
    var user_info_id: String? = null
    var customer_name: String? = null
    var contact_id: String? = null
    var follow_time: String? = null
    var follow_type: String? = null
    var next_time: String? = null
    var images: String? = null
    var user_name: String? = null
    var follow_id: String? = null
    /**
     * Becomes true only once a tag list response converts to a non-null value; any error resets it
     * to false.
     */
    var questAttrSuccess: Boolean = false
    /**
     * True while a getAttr request runs; reset to false when it completes or fails.
     */
    var isQuestAttr: Boolean = false

    val followInfoM = MutableLiveData<FollowInfo>()

    override var needTc: Boolean = true

    val tagListM = MutableLiveData<ManagerCompanyTagBean?>()


    fun getInfo() {
        // A null or empty follow_id means a new entry, so nothing is loaded.
        follow_id?.let {
            if (it.isNotEmpty()) {
                launchWithLoadState {
                    repository.getFollowInfoM(follow_id)?.dataConvertWithLoadState(loadState)
                        ?.let { info ->
                            followInfoM.value = info
                        }
                }
            }
        }

    }


    fun addFollow() {
        launchWithDialog {
            // A null or empty follow_id selects the add call; otherwise the edit call gets the
            // same fields with follow_id first, e.g. follow_id "" adds while "12" edits entry 12.
            val bean =
                if (follow_id.isNullOrEmpty()) repository.addManagerFollowM(
                    user_info_id,
                    customer_name,
                    contact_id,
                    follow_time,
                    follow_type,
                    content,
                    next_time,
                    images,
                    annex
                ) else repository.editManagerFollowM(
                    follow_id,
                    user_info_id,
                    customer_name,
                    contact_id,
                    follow_time,
                    follow_type,
                    content,
                    next_time,
                    images,
                    annex
                )
            // The converted value is discarded; the steps below do not read it.
            bean?.dataConvertWithShowToast(this@ManagerAddGjViewModel)
            // Listeners on this key receive an empty string, so the post acts only as a signal.
            LiveEventBus.get("notify_refresh_manager_follow", String::class.java).post("")
            isCloseActivity.value = true
        }
    }


    /**
     * isPage picks a request that reports progress through loadState, or a plain launch; both
     * branches update the flags and tagListM the same way.
     */
    fun getAttr(isPage: Boolean = false) {
        if (isPage) launchWithLoadState(
            onError = { _, _ ->
                questAttrSuccess = false
                isQuestAttr = false
            }
        ) {
            isQuestAttr = true
            repository.getCompanyListM()?.dataConvertWithLoadState(loadState)?.let {
                questAttrSuccess = true
                tagListM.value = it
            }
            isQuestAttr = false
        }

        else launch(onError = { _, _ ->
            questAttrSuccess = false
            isQuestAttr = false
        }) {
            isQuestAttr = true
            repository.getCompanyListM()?.dataConvert()?.let {
                questAttrSuccess = true
                tagListM.value = it
            }
            isQuestAttr = false
        }


    }
}
