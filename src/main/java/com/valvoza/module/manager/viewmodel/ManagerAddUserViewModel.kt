/*
 * Keeps a customer form's fields as mutable properties and sends them through the repository to
 * create or update a customer, load one customer's details, load the tag list and add a tag. The
 * UI sets the fields first, then calls a method. Results come back through LiveData values and
 * LiveEventBus refresh notices. getAttr keeps two flags the caller can read to see whether a tag
 * request is running or has ever succeeded.
 */
package com.valvoza.module.manager.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.repository.api.CommentApi
import com.jaldabex.library.base.viewmodel.AddressViewModel
import com.valvoza.module.manager.ManagerApi
import com.valvoza.module.manager.bean.ManagerKhDetailInfo
import com.valvoza.module.manager.bean.ManagerTagBean
import com.valvoza.module.manager.bean.UpBreedingBean
import com.valvoza.module.manager.bean.UpContactBean
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class ManagerAddUserViewModel(var repository: ManagerApi, commentApi: CommentApi) :
    AddressViewModel(commentApi) {
    /**
     * Chooses the mode: null or empty makes addUser create a customer and getInfo do nothing; any
     * other value makes addUser edit this customer and getInfo load it.
     */
    var user_info_id: String? = null //编码

    var user_name: String? = null
    var password: String? = null
    var tel: String? = null
    var company_name: String? = null
    var duty_paragraph: String? = null
    var id_card: String? = null
    var customer_name: String? = null//客户姓名
    var from_id: String? = null
    var wx_name: String? = null
    var hobby_id: String? = null
    var admin_personnel_id: String? = null
    var raising_pigs_time: String? = null
    var scale_id: String? = null
    var nature_id: String? = null
    var is_technical_guidance: String? = null
    var operating_province_id: String? = null
    var operating_city_id: String? = null
    var operating_county_id: String? = null
    var operating_address: String? = null
    /**
     * contact and breeding_information are sent only when creating; the edit request leaves both
     * out.
     */
    var contact: String? = null//联系人
    var breeding_information: String? = null//养殖信息
    override var needTc = true
    val khDetailM = MutableLiveData<ManagerKhDetailInfo>()
    val editSuccessM = MutableLiveData<Boolean>()
    val tagListM = MutableLiveData<ManagerTagBean>()
    /**
     * Set to true just before the tag request in getAttr and back to false after it, or in the
     * two-argument lambda.
     */
    var isQuestAttr = false //是否正在请求标签列表
    var questAttrSuccess = false//是否请求标签列表成功过

    val lxrList = ArrayList<UpContactBean>()
    val yzxxList = ArrayList<UpBreedingBean>()

    /**
     * 添加/修改客户
     * */
    fun addUser() {
        // An empty string counts the same as null, so it also goes to the create branch.
        if (user_info_id.isNullOrEmpty()) {
            launchWithDialog {
                repository.addManagerUserM(
                    user_name,
                    password,
                    tel,
                    company_name,
                    duty_paragraph,
                    id_card,
                    customer_name,
                    from_id,
                    wx_name,
                    hobby_id,
                    admin_personnel_id,
                    raising_pigs_time,
                    scale_id,
                    nature_id,
                    is_technical_guidance,
                    operating_province_id,
                    operating_city_id,
                    operating_county_id,
                    operating_address,
                    contact,
                    breeding_information
                )?.dataConvertWithShowToast(this@ManagerAddUserViewModel)
                // Sends an empty string on the "notify_refresh_manager_user" key; observers of
                // that key get only the signal, because the payload holds no data.
                LiveEventBus.get(
                    "notify_refresh_manager_user",
                    String::class.java
                ).post("")
                // After a create, isCloseActivity from the base view model is set; after an edit,
                // editSuccessM is set instead and isCloseActivity is left unchanged.
                isCloseActivity.value = true
            }
        } else {
            launchWithDialog {
                // The same fields as the create call, with user_info_id first and without contact
                // and breeding_information.
                repository.editManagerUserM(
                    user_info_id,
                    user_name,
                    password,
                    tel,
                    company_name,
                    duty_paragraph,
                    id_card,
                    customer_name,
                    from_id,
                    wx_name,
                    hobby_id,
                    admin_personnel_id,
                    raising_pigs_time,
                    scale_id,
                    nature_id,
                    is_technical_guidance,
                    operating_province_id,
                    operating_city_id,
                    operating_county_id,
                    operating_address
                )?.dataConvertWithShowToast(this@ManagerAddUserViewModel)
                LiveEventBus.get(
                    "notify_refresh_manager_user",
                    String::class.java
                ).post("")
                editSuccessM.value = true
            }
        }
    }

    /**
     * 获取客户详情
     * */
    fun getInfo() {
        // With no id, nothing is requested and khDetailM keeps its old value.
        if (!user_info_id.isNullOrEmpty()) {
            launchWithLoadState {
                repository.getKhInfoM(user_info_id)?.dataConvertWithLoadState(loadState)?.let {
                    khDetailM.value = it!!
                }
            }
        }
    }

    /**
     * 获取标签列表
     * */
    fun getAttr(isPage: Boolean = false) {
        // When isPage is true, the result goes through launchWithLoadState and
        // dataConvertWithLoadState, which report to loadState. Otherwise plain launch and
        // dataConvert are used, and nothing is reported to loadState.
        if (isPage) {
            launchWithLoadState({ _, _ ->
                questAttrSuccess = false
                isQuestAttr = false
            }) {
                isQuestAttr = true
                repository.getTagListM()?.dataConvertWithLoadState(loadState)?.let {
                    // questAttrSuccess becomes true only when the converted result is not null;
                    // otherwise it keeps its previous value.
                    questAttrSuccess = true
                    tagListM.value = it!!
                }
                isQuestAttr = false
            }
        } else {
            launch({ _, _ ->
                questAttrSuccess = false
                isQuestAttr = false
            }) {
                isQuestAttr = true
                repository.getTagListM()?.dataConvert()?.let {
                    questAttrSuccess = true
                    tagListM.value = it!!
                }
                isQuestAttr = false
            }
        }
    }

    fun addXqah(tag: String) {
        // After the tag request, "notify_refresh_manager_tag_list" is posted so that screens
        // observing that key can reload their tags.
        launchWithDialog {
            repository.addXqahM(tag)?.dataConvertWithShowToast(this@ManagerAddUserViewModel)
            LiveEventBus.get(
                "notify_refresh_manager_tag_list",
                String::class.java
            ).post("")
        }
    }
}
