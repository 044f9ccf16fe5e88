/*
 * Loads and edits the current user's profile through the Api repository, taking province_id,
 * city_id and county_id from AddressViewModel for the address part. Callers set the editable
 * fields and isChange before calling changeUserInfo. Both edit methods update the locally cached
 * user through UserUtils and then set isCloseActivity.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.repository.api.CommentApi
import com.jaldabex.library.base.viewmodel.AddressViewModel
import com.valvoza.bbsc.main.api.Api
import com.valvoza.uilibrary.bean.UserDetailInfo
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class UserInfoViewModel(
    var repository: Api,
    repositoryN: CommentApi
) : AddressViewModel(repositoryN) {

    val userInfoM: MutableLiveData<UserDetailInfo?> = MutableLiveData<UserDetailInfo?>()
    /**
     * Guards changeUserInfo: while this is false, no request is sent and isCloseActivity is not
     * set.
     */
    var isChange = false
    var birth: String? = null
    var avatar_url: String? = null
    var customer_name: String? = null
    var sex: String? = null
    var user_name: String? = null

    fun getUserInfo() {
        launchWithLoadState {
            // Even a null result is assigned, so observers must handle a cleared user.
            userInfoM.value =
                repository.getUserInfoM()?.dataConvertWithLoadState(loadState)
        }
    }

    fun changeUserInfo() {
        if (isChange) {
            launchWithDialog {
                repository.changeUserInfoM(
                    birth, avatar_url, customer_name, sex, province_id, city_id, county_id
                )?.dataConvertWithTs(showToastStrM)
                // The cached user is rewritten only when a new avatar was chosen; the other edited
                // fields are not copied into it.
                if (!avatar_url.isNullOrEmpty()) {
                    UserUtils.getUserInfo()?.let {
                        it.avatar_url = avatar_url
                        UserUtils.saveUserInfoSync(it)
                    }
                }
                isCloseActivity.value = true
            }
        }
    }

    fun changeUserName(user_name: String) {
        launchWithDialog {
            repository.changeUserNameM(user_name)?.dataConvertWithTs(showToastStrM)
            UserUtils.getUserInfo()?.let {
                it.user_name = user_name
                UserUtils.saveUserInfoSync(it)
            }
            // Screens listening on this key receive the new name as a String.
            LiveEventBus.get("notify_user_name_change", String::class.java).post(user_name)
            isCloseActivity.value = true
        }
    }

}
