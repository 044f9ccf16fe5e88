/*
 * Runs one screen that adds or edits a customer follow-up record, with ManagerAddGjViewModel
 * holding the form state. Launch extras go into the ViewModel, and then the pickers and result
 * launchers write both its fields and the matching views. Submit checks the form and calls
 * addFollow. Without a follow_id the screen opens in add mode with the company row shown; with one
 * it hides that row, loads the record through getInfo and fills the form from followInfoM. The
 * follow-type tag list that getAttr fetches gates the company and follow-type pickers through
 * hasTag.
 */
package com.valvoza.module.manager.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.activity.BaseSelectActivity
import com.jaldabex.library.base.activity.BaseTextSelectActivity
import com.jaldabex.library.base.bean.Gallay
import com.jaldabex.library.base.changeEnable
import com.jaldabex.library.base.isEnableUp
import com.jaldabex.library.base.showDate
import com.valvoza.module.manager.bean.ContactInfo
import com.valvoza.module.manager.bean.ManagerKhBean
import com.valvoza.module.manager.databinding.ActivityManagerGjqkEditBinding
import com.valvoza.module.manager.viewmodel.ManagerAddGjViewModel

import java.util.Calendar

import org.koin.androidx.viewmodel.ext.android.viewModel

import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.showToastM
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.TimeUtil
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.LoadingLayout

class ManagerAddGjActivity :
    BaseMVVMActivity<ManagerAddGjViewModel, ActivityManagerGjqkEditBinding>(),
    MultiplesStatusViewInterface {

    /**是否添加页面还是编辑页面*/
    var isEdit = false

    companion object {
        /**
         * Any argument left null is stored as a null extra, so getStringExtra returns null. For
         * example, goHere(user_info_id = "5", customer_name = "X") opens add mode with the company
         * already filled in.
         */
        fun goHere(
            follow_id: String? = null,
            user_info_id: String? = null,
            customer_name: String? = null
        ) {
            val bundle = Bundle()
            bundle.putString("follow_id", follow_id)
            bundle.putString("user_info_id", user_info_id)
            bundle.putString("customer_name", customer_name)
            UIUtilsSl.startActivity(ManagerAddGjActivity::class.java, bundle)
        }
    }

    override val binding: ActivityManagerGjqkEditBinding by lazy {
        ActivityManagerGjqkEditBinding.inflate(
            layoutInflater
        )
    }
    override val mViewModel: ManagerAddGjViewModel by viewModel()

    /**
     * Copies the launch extras into the ViewModel; initView and initListener read follow_id from
     * there to pick the mode.
     */
    override fun initData() {
        super.initData()
        mViewModel.follow_id = intent.getStringExtra("follow_id")
        mViewModel.user_info_id = intent.getStringExtra("user_info_id")
        mViewModel.customer_name = intent.getStringExtra("customer_name")
    }

    override fun initView() {
        // An empty or missing follow_id means a new record.
        isEdit = mViewModel.follow_id.isNullOrEmpty()
        if (isEdit) {
            binding.dtbTop.dealerName = "添加跟进情况"
        }
        binding.daiTp.setLoadViewModel(mViewModel, mContext)
        // The attachment view is given requestFileLauncher, and that launcher's result is passed
        // back to daiFj.getFileBack.
        binding.daiFj.setLoadViewModel(mViewModel, mContext, requestFileLauncher)

        binding.dstCompanyname.dealerText = mViewModel.customer_name
        binding.dstCompanyname.setOnClickListener {
            // The company picker only opens once the tag list has loaded.
            if (hasTag())
                ManagerSelectKhActivity.goHere(
                    requestCompanyNameLauncher,
                    mViewModel.user_info_id,
                    2
                )
        }
        binding.dstGjsj.setOnClickListener {
            val selectedDate = Calendar.getInstance()
            // The picker starts at the time already shown in the field, parsed with the same
            // pattern that writes it, or at the current time if the field is empty.
            selectedDate.timeInMillis = if (!binding.dstGjsj.dealerText.isNullOrEmpty()
            ) TimeUtil.getStringToDate(
                binding.dstGjsj.dealerText,
                "yyyy-MM-dd HH:mm:ss"
            )
            else System.currentTimeMillis()

            val endDate = Calendar.getInstance()
            endDate.timeInMillis = System.currentTimeMillis()
            // The current moment is passed as endDate for the follow-up time. The chosen date is
            // then written to follow_time in the same pattern.
            showDate(
                mContext,
                binding.dstGjsj,
                "yyyy-MM-dd HH:mm:ss",
                type = booleanArrayOf(true, true, true, true, true, true),
                defaultDate = selectedDate,
                "", "", "", ":", ":", "",
                endDate = endDate
            ) { date ->
                mViewModel.follow_time = TimeUtil.get(date, "yyyy-MM-dd HH:mm:ss")
            }
        }
        binding.dstXcsj.setOnClickListener {
            val selectedDate = Calendar.getInstance()
            selectedDate.timeInMillis = if (!binding.dstXcsj.dealerText.isNullOrEmpty()
            ) TimeUtil.getStringToDate(
                binding.dstXcsj.dealerText,
                "yyyy-MM-dd HH:mm:ss"
            )
            else System.currentTimeMillis()

            val startDate = Calendar.getInstance()
            startDate.timeInMillis = System.currentTimeMillis()
            // For the next contact time, the current moment is passed as startDate instead of
            // endDate.
            showDate(
                mContext,
                binding.dstXcsj,
                "yyyy-MM-dd HH:mm:ss",
                type = booleanArrayOf(true, true, true, true, true, true),
                defaultDate = selectedDate,
                "", "", "", ":", ":", "",
                startDate = startDate
            ) { date ->
                mViewModel.next_time = TimeUtil.get(date, "yyyy-MM-dd HH:mm:ss")
            }
        }
        binding.dstGjfs.setOnClickListener {
            // Passes the tag text of each follow type, with null tags as "", and the current text
            // so it can be marked as selected.
            if (hasTag()) BaseTextSelectActivity.goHere(
                requestGjfsNameLauncher,
                mViewModel.tagListM.value?.follow_type
                    ?.map { it.tag ?: "" } as java.util.ArrayList<String>,
                binding.dstGjfs.dealerText
            )
        }
        binding.dstLxr.setOnClickListener {
            // Contacts are listed per company, so a user_info_id is needed first; without one a
            // prompt is shown.
            if (mViewModel.user_info_id.isNullOrEmpty().not()) {
                ManagerSelectLxrActivity.goHere(
                    requestLxrLauncher,
                    mViewModel.user_info_id,
                    mViewModel.contact_id,
                    isSelect = true
                )
            } else showTsTc("请选择公司名称后再操作")
        }

        // In add or unlocked mode the tap validates and saves. In edit mode the first tap only
        // sets isEdit and calls changeEnable, so a second tap is needed to save.
        binding.dstSubmit.setOnClickListener {
            if (isEdit) {
                if (enableSave())
                    mViewModel.addFollow()
            } else {
                isEdit = true
                changetEnable()
            }
        }
        // A loaded record starts with changeEnable applied, using the edit and save labels.
        if (mViewModel.follow_id.isNullOrEmpty().not())
            changetEnable()
    }

    private fun changetEnable() = binding.root.changeEnable(
        mViewModel = mViewModel,
        editSubmitText = "编辑跟进情况",
        saveSubmitText = "保存"
    )

    /**
     * Returns false and changes nothing if isEnableUp rejects the form. Otherwise it copies the
     * text, attachment and image values from the views into the ViewModel before addFollow reads
     * them.
     */
    private fun enableSave(): Boolean {
        if (binding.root.isEnableUp(
                mViewModel,
                true
            ).not()
        ) return false
        mViewModel.content = binding.detGtnr.dealerText
        mViewModel.annex = binding.daiFj.dealerText
        mViewModel.images = binding.daiTp.dealerText
        return true
    }

    /**
     * All launchers are registered as property initializers, so they exist during construction;
     * androidx requires registration before the activity is started.
     */
    private val requestLxrLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            GsonUtils.fromJson(
                data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME),
                ContactInfo::class.java
            )
                ?.let {
                    mViewModel.contact_id = it.contact_id
                    binding.dstLxr.dealerText = it.contact_name
                }
        }
    }

    private val requestCompanyNameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            GsonUtils.fromJson(
                data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME),
                ManagerKhBean::class.java
            )
                ?.let {
                    mViewModel.user_info_id = it.user_info_id
                    mViewModel.user_name = it.customer_name
                    binding.dstCompanyname.dealerText = it.customer_name
                    // The old contact belongs to the previous company, so the contact id and its
                    // text are cleared and must be picked again.
                    mViewModel.contact_id = null
                    binding.dstLxr.dealerText = null
                }
        }
    }

    private val requestGjfsNameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
                ?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME)
                ?: return@registerForActivityResult
            // The picker returns only the tag text. The first follow type with an equal tag
            // supplies the id; if none matches, both the id and the field stay unchanged.
            mViewModel.tagListM.value?.follow_type
                ?.find { it.tag == data }
                ?.let {
                    mViewModel.follow_type = it.id
                    binding.dstGjfs.dealerText = data
                }
        }
    }

    private val requestFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        binding.daiFj.getFileBack(result)
    }

    /**
     * Returns true once tags are loaded. Otherwise it starts getAttr only when no request is
     * running and none has succeeded, shows a wait message and returns false, so the user must tap
     * again.
     */
    fun hasTag(): Boolean {
        return if (mViewModel.tagListM.value != null) true
        else {
            if (mViewModel.isQuestAttr.not() && mViewModel.questAttrSuccess.not())
                mViewModel.getAttr()
            mViewModel.showToastM("正在请求相关地址接口,请稍后在试")
            false
        }
    }

    override fun initListener() {
        super.initListener()
        // Fills the ViewModel fields and the views from the loaded record. Annex and images are
        // only put into the views, and enableSave later reads them back from there.
        mViewModel.followInfoM.observe(this) {
            mViewModel.user_info_id = it.user_info_id
            mViewModel.follow_time = it.follow_time
            mViewModel.next_time = it.next_time
            mViewModel.contact_id = it.contact_id
            mViewModel.follow_type = it.follow_type
            mViewModel.content = it.content

            binding.dstGjsj.dealerText = it.follow_time
            binding.dstXcsj.dealerText = it.next_time
            binding.dstLxr.dealerText = it.contact_name
            binding.dstGjfs.dealerText = it.follow_type_name
            binding.detGtnr.dealerText = it.content

            binding.daiFj.setDealerTextList(
                it.annex?.map { url ->
                    Gallay(url, 0, is_file = 1)
                }?.toMutableList()
            )
            // Images ending in ".mp4" or ".MP4" get type 1 and everything else gets 0, so "a.mp4"
            // gives 1 and "a.Mp4" gives 0.
            binding.daiTp.setDealerTextList(
                it.images
                    ?.map { url ->
                        Gallay(url, if (url.endsWith(".mp4") || url.endsWith(".MP4")) 1 else 0)
                    }
                    ?.toMutableList()
            )
        }
        // Editing loads the record and hides the company row. Adding has nothing to load, so the
        // load state is set to Success directly.
        if (mViewModel.follow_id.isNullOrEmpty().not()) {
            binding.dstCompanyname.visibility = View.GONE
            onRefresh()
        } else {
            binding.dstCompanyname.visibility = View.VISIBLE
            mViewModel.loadState.value = LoadState.Success()
        }
        // The tag list is requested in both modes; hasTag retries it only if this request has not
        // succeeded and none is running.
        mViewModel.getAttr()
    }

    override val multiplesStatusView: LoadingLayout
        get() = binding.multipleStatusView

    /**
     * Reloads the record by follow_id. initListener calls this in edit mode, and the loading
     * layout may call it again.
     */
    override fun onRefresh() {
        mViewModel.getInfo()
    }
}
