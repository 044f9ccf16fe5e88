/*
 * Displays one customer's basic details and lets a manager edit and save them, with the
 * ManagerAddUserViewModel shared through the host activity. On loading, it requests the attribute
 * tag lists and the customer record, and the khDetailM observer copies the record both into the
 * views and into the id fields of the view model. Each picker writes the chosen label into its
 * view and the matching id into the view model. The submit button first switches the form into
 * edit mode; a second press validates, copies the text inputs into the view model and calls
 * addUser, and editSuccessM switches it back.
 */
package com.valvoza.module.manager.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lljjcoder.style.citycustome.CustomCityPicker
import com.jaldabex.library.base.activity.BaseSelectActivity
import com.jaldabex.library.base.activity.BaseSelectMoreActivity
import com.jaldabex.library.base.activity.BaseTextSelectActivity
import com.jaldabex.library.base.changeEnable
import com.jaldabex.library.base.fragment.BaseMVVMFragment
import com.jaldabex.library.base.isEnableUp
import com.jaldabex.library.base.showDate
import com.valvoza.module.manager.activity.ManagerSelectSjqyActivity
import com.valvoza.module.manager.activity.ManagerSelectXqahActivity
import com.valvoza.module.manager.bean.ManagerAttr
import com.valvoza.module.manager.bean.ManagerSjqyItem
import com.valvoza.module.manager.databinding.FragmentManagerUserJcxxBinding
import com.valvoza.module.manager.viewmodel.ManagerAddUserViewModel
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.extensions.addWithF
import tools.shenle.slbaseandroid.baseall.showToastM
import tools.shenle.slbaseandroid.tool.BaseBottomListPop
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.TimeUtil
import tools.shenle.slbaseandroid.view.LoadingLayout

class ManagerKhDetailJcxxFragment : BaseMVVMFragment<ManagerAddUserViewModel, FragmentManagerUserJcxxBinding>(),
    MultiplesStatusViewInterface {
    override val mViewModel: ManagerAddUserViewModel by activityViewModel()

    /**
     * 选择兴趣爱好
     */
    private val requestXqahNumberLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The multi-select screen returns a JSON array of ManagerAttr; each item's tag and
                // id are accumulated in parallel with addWithF, so the label text and hobby_id
                // list the items in the same order.
                val data = GsonUtils.fromJsonArray(result.data?.getStringExtra(BaseSelectMoreActivity.RESULT_DATA_NAME), ManagerAttr::class.java)

                if (data != null) {
                    var string = ""
                    var other = ""
                    data.forEach { item ->
                        string = string.addWithF(item.tag)
                        other = other.addWithF(item.id)
                    }
                    mViewModel.hobby_id = other
                    binding.dstXqah.dealerText = string
                }
            }
        }

    /**
     * 选择服务客户经理
     */
    private val requestSjqyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The guard reads the extra under BaseSelectActivity's key, while the parse on the
                // next line reads it under BaseSelectMoreActivity's key.
                if (result.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME) != null) {
                    val data = GsonUtils.fromJson(result.data?.getStringExtra(BaseSelectMoreActivity.RESULT_DATA_NAME), ManagerSjqyItem::class.java)

                    if (data != null) {
                        // Only the id goes into the view model; the name is kept for display
                        // alone.
                        mViewModel.admin_personnel_id = data.admin_personnel_id
                        binding.dstSjqy.dealerText = data.user_name
                    }
                }
            }
        }

    /**
     * False means view mode and true means edit mode; the submit button and editSuccessM each flip
     * it.
     */
    var isEdit: Boolean = false

    /**
     * 选择来源渠道
     */
    private val requestLyqdNumberLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME) != null) {
                    val data = result.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME)

                    // The text picker returns only the label, so the id is recovered by scanning
                    // the from tags for an equal tag. The first match wins and the labelled return
                    // ends the callback. If there is no match, or no tag list, nothing changes.
                    mViewModel.tagListM.value?.from?.forEach {
                        if (it.tag == data) {
                            mViewModel.from_id = it.id
                            binding.dstLyqd.dealerText = data
                            return@registerForActivityResult
                        }
                    }
                }
            }
        }

    /**
     * 选择猪场规模
     */
    private val requestZcgmNumberLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME) != null) {
                    val data = result.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME)

                    // The same label-to-id lookup as for the source channel, over the scale tag
                    // list.
                    mViewModel.tagListM.value?.scale?.forEach {
                        if (it.tag == data) {
                            mViewModel.scale_id = it.id
                            binding.dstZcgm.dealerText = data
                            return@registerForActivityResult
                        }
                    }
                }
            }
        }

    /**
     * 选择猪场性质
     */
    private val requestZcxzNumberLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME) != null) {
                    val data = result.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME)

                    // The same label-to-id lookup, over the nature tag list.
                    mViewModel.tagListM.value?.nature?.forEach {
                        if (it.tag == data) {
                            mViewModel.nature_id = it.id
                            binding.dstZcxz.dealerText = data
                            return@registerForActivityResult
                        }
                    }
                }
            }
        }

    /**
     * Gives the status-view interface the layout that shows loading, empty and error states.
     */
    override val multiplesStatusView: LoadingLayout get() {
        return binding.multipleStatusView
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentManagerUserJcxxBinding {
        return FragmentManagerUserJcxxBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()

        binding.dstXqah.setOnClickListener {
            // The current label text is passed so the selection screen can start from what is
            // shown.
            ManagerSelectXqahActivity.goHere(requestXqahNumberLauncher, binding.dstXqah.dealerText)
        }

        binding.dstSjqy.setOnClickListener {
            ManagerSelectSjqyActivity.goHere(requestSjqyLauncher, mViewModel.admin_personnel_id)
        }

        binding.dstLyqd.setOnClickListener {
            // While the tag lists are not loaded, hasTag starts a request and shows a toast, so
            // the click opens nothing.
            if (hasTag()) {
                BaseTextSelectActivity.goHere(requestLyqdNumberLauncher, mViewModel.tagListM.value?.from?.map {
                    it.tag ?: ""
                } as ArrayList<String>?, binding.dstLyqd.dealerText)
            }
        }

        binding.dstZcgm.setOnClickListener {
            if (hasTag()) {
                BaseTextSelectActivity.goHere(requestZcgmNumberLauncher, mViewModel.tagListM.value?.scale?.map {
                    it.tag ?: ""
                } as ArrayList<String>?, binding.dstZcgm.dealerText)
            }
        }

        binding.dstZcxz.setOnClickListener {
            if (hasTag()) {
                BaseTextSelectActivity.goHere(requestZcxzNumberLauncher, mViewModel.tagListM.value?.nature?.map {
                    it.tag ?: ""
                } as ArrayList<String>?, binding.dstZcxz.dealerText)
            }
        }

        binding.dstKhqy.setOnClickListener {
            // The cached picker is passed in, and the first callback stores whatever picker is
            // used so later clicks reuse it. The second callback copies the view model's current
            // province, city and county ids into the operating ids.
            mViewModel.clickShowCity(activity, mCityPicker, null, binding.dstKhqy.getTextView(), { it ->
                mCityPicker = it
            }, { _, _, _ ->
                mViewModel.operating_province_id = mViewModel.province_id
                mViewModel.operating_city_id = mViewModel.city_id
                mViewModel.operating_county_id = mViewModel.county_id
            })
        }

        binding.dstYzDate.apply {
            setOnClickListener {
                val selectedDate = Calendar.getInstance().apply {
                    // The dialog starts on the shown date, parsed as yyyy-MM-dd, or on the current
                    // time when the field is empty.
                    timeInMillis = if (binding.dstYzDate.dealerText.isNullOrEmpty()) {
                        System.currentTimeMillis()
                    } else {
                        TimeUtil.getStringToDate(binding.dstYzDate.dealerText, "yyyy-MM-dd")
                    }
                }
                // The current time is passed as endDate.
                val endTime = Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                }
                showDate(
                    activity,
                    null,
                    "yyyy-MM-dd",
                    booleanArrayOf(true, true, true, false, false, false),
                    selectedDate,
                    endDate = endTime,
                    back = {
                        val time = TimeUtil.get(it, "yyyy-MM-dd")
                        binding.dstYzDate.dealerText = time
                        mViewModel.raising_pigs_time = time
                    },
                )
            }
        }

        binding.dstJszd.setOnClickListener {
            object : BaseBottomListPop(activity) {
                override fun onItemClick(
                    item: String,
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                    pop: BaseBottomListPop,
                ) {
                    binding.dstJszd.dealerText = item

                    val selec = item == "是"
                    mViewModel.is_technical_guidance = if (selec) "1" else "0"
                    pop.dismiss()
                }
            }.show(arrayListOf("是", "否"))
        }

        binding.dstSubmit.setOnClickListener {
            // In view mode the first press only enters edit mode. In edit mode each press
            // validates and calls addUser, and isEdit stays true until editSuccessM fires.
            if (isEdit) {
                if (enableSave()) {
                    mViewModel.addUser()
                }
            } else {
                isEdit = !isEdit
                changetEnable()
            }
        }

        // Applies the initial state once the listeners are set, while isEdit is still false.
        changetEnable()
    }

    private fun changetEnable() {
        // Hands the shared view model and the two button labels to the changeEnable extension,
        // which sets the form's state.
        binding.root.changeEnable(mViewModel, "编辑信息", "保存")
    }

    private fun enableSave(): Boolean {
        // When the isEnableUp check fails, nothing is copied and the save is skipped.
        if (!binding.root.isEnableUp(mViewModel, true)) {
            return false
        }

        // Only the free-text inputs are copied here; the picker fields already wrote their ids
        // into the view model when chosen or loaded.
        mViewModel.user_name = binding.detDlzh.dealerText
        mViewModel.password = binding.detDlmm.dealerText
        mViewModel.tel = binding.detPhone.dealerText
        mViewModel.company_name = binding.detGsmc.dealerText
        mViewModel.duty_paragraph = binding.detSh.dealerText
        mViewModel.id_card = binding.detSfzNum.dealerText
        mViewModel.customer_name = binding.detKhName.dealerText
        mViewModel.operating_address = binding.detAddress.dealerText
        mViewModel.wx_name = binding.detWx.dealerText
        return true
    }

    /**
     * Null until the first region click creates a picker through clickShowCity.
     */
    private var mCityPicker: CustomCityPicker? = null

    fun hasTag(): Boolean {
        if (mViewModel.tagListM.value == null) {
            // A new request starts only when none is in flight and none has succeeded, so repeated
            // clicks during loading do not send duplicates. While the tags are null this returns
            // false every time.
            if (!mViewModel.isQuestAttr && !mViewModel.questAttrSuccess) {
                mViewModel.getAttr()
            }

            mViewModel.showToastM("正在请求相关地址接口,请稍后在试")
            return false
        }
        return true
    }

    override fun initListener() {
        super.initListener()

        // The id comes from the arguments set by getInstance and is null when none was passed.
        mViewModel.user_info_id = arguments?.getString("user_info_id")
        // Fires after a successful save and flips isEdit back, so the form leaves edit mode.
        mViewModel.editSuccessM.observe(this@ManagerKhDetailJcxxFragment) {
            isEdit = !isEdit
            changetEnable()
        }

        // Ids are stored alongside the labels so that a field the user never touches still sends
        // its original id when the form is saved.
        mViewModel.khDetailM.observe(this@ManagerKhDetailJcxxFragment) { data ->
            binding.dstXqah.dealerText = data.hobby
            mViewModel.hobby_id = data.hobby_id
            binding.dstLyqd.dealerText = data.from
            mViewModel.from_id = data.from_id
            binding.dstZcgm.dealerText = data.scale
            mViewModel.scale_id = data.scale_id
            binding.dstZcxz.dealerText = data.nature
            mViewModel.nature_id = data.nature_id
            // The three region names are joined with no separator, so for example a province, city
            // and county print as a single run of text.
            binding.dstKhqy.dealerText = data.province_name + data.city_name + data.county_name
            mViewModel.province = data.province_name
            mViewModel.city = data.city_name
            mViewModel.county = data.county_name
            // Operating ids are loaded here; after that only the region picker callback changes
            // them.
            mViewModel.operating_province_id = data.operating_province_id
            mViewModel.operating_city_id = data.operating_city_id
            mViewModel.operating_county_id = data.operating_county_id

            binding.dstYzDate.dealerText = data.raising_pigs_time
            mViewModel.raising_pigs_time = data.raising_pigs_time
            // "1" shows "是"; any other value, including null, shows "否".
            binding.dstJszd.dealerText = if (data.is_technical_guidance == "1") "是" else "否"
            mViewModel.is_technical_guidance = data.is_technical_guidance

            binding.detDlzh.dealerText = data.user_name
            binding.detDlmm.dealerText = data.password
            binding.detWx.dealerText = data.wx_name
            binding.detPhone.dealerText = data.tel
            // company_name is set here as well, although enableSave later overwrites it from the
            // text field.
            mViewModel.company_name = data.company_name
            binding.detGsmc.dealerText = data.company_name
            binding.detSh.dealerText = data.duty_paragraph
            binding.detSfzNum.dealerText = data.id_card
            binding.detKhName.dealerText = data.customer_name
            binding.detAddress.dealerText = data.operating_address
            // The manager id is stored so the manager selection screen opens with the current one.
            mViewModel.admin_personnel_id = data.admin_personnel_id
            binding.dstSjqy.dealerText = data.admin_personnel_name
        }

        // When another screen posts this event, the attribute tags are fetched again so that the
        // pickers offer the updated lists.
        LiveEventBus
            .get("notify_refresh_manager_tag_list", String::class.java)
            .observe(this@ManagerKhDetailJcxxFragment) {
                mViewModel.getAttr(false)
            }
    }

    /**
     * Reloads only the customer record; the tag lists are not refreshed here.
     */
    override fun onRefresh() {
        mViewModel.getInfo()
    }

    override fun loadingData() {
        super.loadingData()

        // Tag lists are requested before the record so the pickers can map labels back to ids.
        mViewModel.getAttr(false)
        onRefresh()
    }

    companion object {
        /**
         * Stores the customer id under the "user_info_id" argument key, which initListener reads
         * back; a null id is stored as it is.
         */
        fun getInstance(user_info_id: String? = null): ManagerKhDetailJcxxFragment {
            return ManagerKhDetailJcxxFragment().apply {
                arguments = Bundle().apply {
                    putString("user_info_id", user_info_id)
                }
            }
        }
    }
}
