/*
 * Builds a form for entering a new record out of plain text rows, pickers opened as other
 * activities, a region picker, a date picker, a yes/no bottom list and two growable lists of row
 * views. Each picker writes the chosen id or value into a field of ManagerAddUserViewModel and the
 * label into its row. Each contact and breeding row owns one bean held in lxrList or yzxxList, and
 * the row's text watchers keep that bean current. The tag-based pickers need tagListM to be loaded
 * first, which initListener requests and hasTag retries. On submit, enableSave validates the rows,
 * copies the text rows into the view model and serializes both lists to JSON before addUser runs.
 */
package com.valvoza.module.manager.activity

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lljjcoder.style.citycustome.CustomCityPicker
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.activity.BaseSelectActivity
import com.jaldabex.library.base.activity.BaseSelectMoreActivity
import com.jaldabex.library.base.activity.BaseTextSelectActivity
import com.jaldabex.library.base.isEnableUp
import com.jaldabex.library.base.showDate
import com.valvoza.module.manager.R
import com.valvoza.module.manager.bean.ManagerAttr
import com.valvoza.module.manager.bean.ManagerSjqyItem
import com.valvoza.module.manager.bean.UpBreedingBean
import com.valvoza.module.manager.bean.UpContactBean
import com.valvoza.module.manager.databinding.ActivityManagerAddUserBinding
import com.valvoza.module.manager.databinding.ItemAddLxrBinding
import com.valvoza.module.manager.databinding.ItemAddYzpzBinding
import com.valvoza.module.manager.viewmodel.ManagerAddUserViewModel
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.showToastM
import tools.shenle.slbaseandroid.baseall.extensions.addWithF
import tools.shenle.slbaseandroid.baseall.extensions.removeFromParent
import tools.shenle.slbaseandroid.tool.BaseBottomListPop
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.TimeUtil
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**添加档案页面
 *
 */
class ManagerAddUserActivity:BaseMVVMActivity<ManagerAddUserViewModel,ActivityManagerAddUserBinding>() {

    companion object{
        /**
         * Passes only the class, so the page opens with no input and every field starts empty.
         */
        fun goHere(){
            UIUtilsSl.startActivity(ManagerAddUserActivity::class.java)
        }
    }

    override val binding: ActivityManagerAddUserBinding by lazy {
        ActivityManagerAddUserBinding.inflate(layoutInflater)
    }

    override val mViewModel: ManagerAddUserViewModel by viewModel()

    /**
     * Holds the picker handed back through clickShowCity's callback so later clicks can pass the
     * same instance in again; it is null until that callback has run.
     */
    private var mCityPicker: CustomCityPicker? = null

    override fun initView() {
        binding.dstXqah.setOnClickListener {
            // Passes the row's current text along; the chosen items come back through
            // requestXqahNumberLauncher, which sets hobby_id.
            ManagerSelectXqahActivity.goHere(requestXqahNumberLauncher,binding.dstXqah.dealerText)
        }

        //绑定上级企业
        binding.dstSjqy.setOnClickListener {
            // Sends the current admin_personnel_id; requestSjqyLauncher overwrites it with the
            // picked item's id.
            ManagerSelectSjqyActivity.goHere(requestSjqyLauncher,mViewModel.admin_personnel_id)
        }

        binding.dstLyqd.setOnClickListener {
            // Opens nothing while tags are missing. Otherwise it lists the tag strings of
            // tagListM.from, with a null tag shown as an empty string, and
            // requestLyqdNumberLauncher maps the picked string back to an id.
            if (hasTag()){
                BaseTextSelectActivity.goHere(requestLyqdNumberLauncher,
                    mViewModel.tagListM.value?.from?.map { it.tag?:"" } as ArrayList<String>?, binding.dstLyqd.dealerText
                )
            }
        }

        binding.dstZcgm.setOnClickListener {
            // Same flow as the channel row, but over tagListM.scale, resolved by
            // requestZcgmNumberLauncher into scale_id.
            if (hasTag()){
                BaseTextSelectActivity.goHere(requestZcgmNumberLauncher,
                    mViewModel.tagListM.value?.scale?.map { it.tag?:"" } as ArrayList<String>?, binding.dstZcgm.dealerText
                )
            }

        }

        binding.dstZcxz.setOnClickListener {
            // Same flow over tagListM.nature, resolved by requestZcxzNumberLauncher into
            // nature_id.
            if (hasTag()){
                BaseTextSelectActivity.goHere(requestZcxzNumberLauncher,
                    mViewModel.tagListM.value?.nature?.map { it.tag?:"" } as ArrayList<String>?,binding.dstZcxz.dealerText
                )
            }
        }



        // 客户签约加盟商区域 click
        binding.dstKhqy.setOnClickListener {
            // The back callback copies the view model's province_id, city_id and county_id into
            // the operating_ fields, so the picked region is stored as the operating region.
            mViewModel.clickShowCity(mContext, mCityPicker, null,binding.dstKhqy.getTextView() , {
                mCityPicker = it
            }, back = { _, _, _ ->
                mViewModel.operating_province_id = mViewModel.province_id
                mViewModel.operating_city_id = mViewModel.city_id
                mViewModel.operating_county_id = mViewModel.county_id
            })
        }

        binding.dstYzDate.setOnClickListener {
            val startDate = Calendar.getInstance()
            // Uses the same "yyyy-MM-dd" pattern for parsing and formatting, so reopening the
            // picker starts on the stored day; with an empty row it starts on today.
            startDate.timeInMillis = if (!binding.dstYzDate.dealerText.isNullOrEmpty()) {
                TimeUtil.getStringToDate(binding.dstYzDate.dealerText, "yyyy-MM-dd")
            } else {
                System.currentTimeMillis()
            }
            //可选日期截止到今天
            val endDate = Calendar.getInstance()
            // Caps the selectable range at the current moment, so a future day cannot be picked.
            endDate.timeInMillis = System.currentTimeMillis()
            showDate(mContext, null, "yyyy-MM-dd", booleanArrayOf(true, true, true, false, false, false), startDate, endDate = endDate) { date ->
                val time = TimeUtil.get(date, "yyyy-MM-dd")
                binding.dstYzDate.dealerText = time
                // The row text and raising_pigs_time always get the same formatted string.
                mViewModel.raising_pigs_time = time
            }
        }
        binding.dstJszd.setOnClickListener {
            object : BaseBottomListPop(mContext) {
                override fun onItemClick(item: String, adapter: BaseQuickAdapter<*, *>, view: View, position: Int, pop: BaseBottomListPop) {
                    binding.dstJszd.dealerText = item
                    // Only the item "是" gives "1"; the other item, "否", gives "0".
                    mViewModel.is_technical_guidance = (if (item == "是") "1" else "0")
                    pop.dismiss()
                }
            }.show(arrayListOf("是","否"))
        }



        //添加联系人
        binding.ivAddLxr.setOnClickListener {
            // Allows at most 20 contact rows: with 20 already in lxrList, a further tap shows the
            // message and adds nothing.
            if (mViewModel.lxrList.size >= 20){
                showTsTc("最多添加20个联系人")
                return@setOnClickListener
            }
            val bindingItem = ItemAddLxrBinding.inflate(layoutInflater)
            val upContactBean = UpContactBean()
            // The bean is added before its row is built, and both watchers and the close button
            // capture this same bean. Edits and removals therefore hit the right element even
            // after other rows have gone.
            mViewModel.lxrList.add(upContactBean)
            bindingItem.etName.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    upContactBean.contact_name = editable.toString()
                }
            })
            bindingItem.etNum.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    upContactBean.contact_mobile = editable.toString()
                }
            })
            bindingItem.ivClose.setOnClickListener {
                // Drops the bean and the row together, so lxrList keeps matching the rows on
                // screen.
                mViewModel.lxrList.remove(upContactBean)
                bindingItem.root.removeFromParent()
            }
            binding.llLxr.addView(bindingItem.root)
        }
        // Runs the handler once during setup so the form starts with one empty contact row.
        binding.ivAddLxr.performClick()

        //添加养殖信息
        binding.ivAddYzxx.setOnClickListener {
            val bindingItem = ItemAddYzpzBinding.inflate(layoutInflater)
            val upBreedingBean = UpBreedingBean()
            mViewModel.yzxxList.add(upBreedingBean)
            bindingItem.etNum.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    upBreedingBean.number = editable.toString()
                }
            })
            bindingItem.tvName.setOnClickListener {
                if (hasTag()){
                    // Records the row's current position in yzxxList before launching, so the
                    // result handler knows which bean and which child view to update.
                    currentYzxxIndex = mViewModel.yzxxList.indexOf(upBreedingBean)
                    BaseTextSelectActivity.goHere(requestYzxxNumberLauncher,
                        mViewModel.tagListM.value?.breed?.map { it.tag?:"" } as ArrayList<String>?, bindingItem.tvName.text.toString()
                    )
                }
            }
            bindingItem.ivClose.setOnClickListener {
                mViewModel.yzxxList.remove(upBreedingBean)
                bindingItem.root.removeFromParent()
            }
            binding.llYzxx.addView(bindingItem.root)
        }
        // Starts the form with one empty breeding row, just as the contact list does.
        binding.ivAddYzxx.performClick()

        binding.dstSubmit.setOnClickListener {
            // addUser runs only once enableSave has validated the form and filled the view model.
            if (enableSave()){
                mViewModel.addUser()
            }
        }

    }

    /**
     * Returns false if isEnableUp fails on binding.root with the view model. A breeding row with
     * both breed_id and number empty passes and is still serialized, but a half-filled row blocks
     * submit. For example, breed_id set with number "" shows "请完善或删除养殖信息" and returns false.
     */
    private fun enableSave():Boolean{
        if (!binding.root.isEnableUp(mViewModel, true)) return false
        if (mViewModel.yzxxList.size > 0){
            for (i in 0 until mViewModel.yzxxList.size){
                val upBreedingBean = mViewModel.yzxxList[i]
                if (!upBreedingBean.breed_id.isNullOrEmpty() || !upBreedingBean.number.isNullOrEmpty()){
                    if (upBreedingBean.breed_id.isNullOrEmpty() || upBreedingBean.number.isNullOrEmpty()){
                        showTsTc("请完善或删除养殖信息")
                        return false
                    }
                }
            }
        }
        // The view model fields are copied only after every check has passed, so a failed submit
        // leaves them as they were.
        mViewModel.user_name = binding.detDlzh.dealerText
        mViewModel.password = binding.detDlmm.dealerText
        mViewModel.tel = binding.detPhone.dealerText
        mViewModel.company_name = binding.detGsmc.dealerText
        mViewModel.duty_paragraph = binding.detSh.dealerText
        mViewModel.id_card = binding.detSfzNum.dealerText
        mViewModel.customer_name = binding.detKhName.dealerText
        mViewModel.operating_address = binding.detAddress.dealerText
        mViewModel.wx_name = binding.detWx.dealerText
        //重组联系人对象
        mViewModel.contact = GsonUtils.toJson(mViewModel.lxrList)
        mViewModel.breeding_information = GsonUtils.toJson(mViewModel.yzxxList)
        return true
    }


    /**
     * Returns true only when tagListM holds a value. Otherwise it starts getAttr unless a request
     * is already running (isQuestAttr) or one has already succeeded (questAttrSuccess), shows a
     * toast and returns false. The caller then opens nothing, and the user has to tap again once
     * the tags have arrived.
     */
    fun hasTag():Boolean{
        if (mViewModel.tagListM.value == null){
            if (!mViewModel.isQuestAttr && !mViewModel.questAttrSuccess){
                mViewModel.getAttr()
            }
            mViewModel.showToastM("正在请求相关地址接口,请稍后在试")
            return false
        }else{
            return true
        }
    }

    override fun initListener() {
        super.initListener()
        // Reloads the tags whenever "notify_refresh_manager_tag_list" is posted, and also requests
        // them once right away.
        LiveEventBus.get("notify_refresh_manager_tag_list", String::class.java).observe(this) {
            mViewModel.getAttr()
        }
        mViewModel.getAttr()
    }

    /**
     * Set to -1 until a breeding row's name is tapped; the breeding result handler ignores results
     * while it is -1.
     */
    var currentYzxxIndex = -1

    //兴趣爱好
    private val requestXqahNumberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val result = it.data?.getStringExtra(BaseSelectMoreActivity.RESULT_DATA_NAME)
            // When parsing gives null, nothing changes. Otherwise the tags are joined with
            // addWithF into the row text and the ids into hobby_id, in the same order.
            GsonUtils.fromJsonArray(result,ManagerAttr::class.java)?.let {
                var name = ""
                var value = ""
                it.forEach { item ->
                    name = name.addWithF(item.tag)
                    value = value.addWithF(item.id)
                }
                mViewModel.hobby_id = value
                binding.dstXqah.dealerText = name
            }
        }
    }

    //上级企业
    private val requestSjqyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Parses the returned JSON into ManagerSjqyItem; if it is null, the previous
            // admin_personnel_id and row text are kept.
            it.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME)?.let { _ ->
                val bean = GsonUtils.fromJson(it.data?.getStringExtra(BaseSelectMoreActivity.RESULT_DATA_NAME), ManagerSjqyItem::class.java)
                if (bean != null){
                    mViewModel.admin_personnel_id = bean.admin_personnel_id
                    binding.dstSjqy.dealerText = bean.user_name
                }

            }

        }
    }

    //猪源渠道
    private val requestLyqdNumberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val tempString = it.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME) ?:return@registerForActivityResult
            // Takes the first tag equal to the returned string, sets from_id and the row text from
            // it, then leaves the handler. With no match, both stay unchanged, and with duplicate
            // tags the first one wins.
            mViewModel.tagListM.value?.from?.forEach { item ->
                if (item.tag == tempString){
                    mViewModel.from_id = item.id
                    binding.dstLyqd.dealerText = tempString
                    return@registerForActivityResult
                }
            }
        }
    }

    //规模
    private val requestZcgmNumberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val tempString = it.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME) ?:return@registerForActivityResult
            // Same first-match lookup as the channel handler, over tagListM.scale.
            mViewModel.tagListM.value?.scale?.forEach { item ->
                if (item.tag == tempString){
                    mViewModel.scale_id = item.id
                    binding.dstZcgm.dealerText = tempString
                    return@registerForActivityResult
                }
            }
        }
    }

    //性质
    private val requestZcxzNumberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val tempString = it.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME) ?:return@registerForActivityResult
            // Same first-match lookup, over tagListM.nature.
            mViewModel.tagListM.value?.nature?.forEach { item ->
                if (item.tag == tempString){
                    mViewModel.nature_id = item.id
                    binding.dstZcxz.dealerText = tempString
                    return@registerForActivityResult
                }
            }
        }
    }

    //添加养殖信息
    private val requestYzxxNumberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val tempString = it.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME) ?:return@registerForActivityResult
            mViewModel.tagListM.value?.breed?.forEach { item ->
                if (item.tag == tempString){
                    // Updates the row only when currentYzxxIndex is set and still inside yzxxList.
                    // It sets breed_id and the tv_name text of the llYzxx child at that same
                    // index, which relies on llYzxx children staying in the same order as
                    // yzxxList.
                    if (currentYzxxIndex != -1){
                        if (mViewModel.yzxxList.size > currentYzxxIndex){
                            mViewModel.yzxxList[currentYzxxIndex].breed_id = item.id
                            binding.llYzxx.getChildAt(currentYzxxIndex).findViewById<TextView>(R.id.tv_name)!!.text = item.tag
                        }
                    }
                    return@registerForActivityResult
                }
            }
        }
    }


}
