/*
 * Shows a customer list that can be searched and filtered, by hosting one list fragment and
 * setting query fields on the view model before asking that fragment to refresh. The search box
 * sets the name field, and the filter popup sets the source, scale, nature and staff-name fields.
 * Both then call onRefresh on the same lazily created fragment. Filter options come from getAttr,
 * which is requested in initListener and again whenever the tag-list refresh event arrives. The
 * popup cannot open until those options have loaded.
 */
package com.valvoza.module.manager.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.valvoza.module.manager.ManagerConfig
import com.valvoza.module.manager.R
import com.valvoza.module.manager.databinding.ActivityManagerKhListBinding
import com.valvoza.module.manager.fragment.ManagerKhListFragment
import com.valvoza.module.manager.holder.ManagerKhSxPopHolder
import com.valvoza.module.manager.viewmodel.ManagerKhListViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import tools.shenle.slbaseandroid.baseall.showToastM
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.floatingview.utils.SystemUtils

class ManagerKhListActivity :
    BaseMVVMActivity<ManagerKhListViewModel, ActivityManagerKhListBinding>() {
    companion object {
        fun goHere() {
            UIUtilsSl.startActivity(ManagerKhListActivity::class.java)
        }
    }

    //筛选pop
    private var sxPop: ManagerKhSxPopHolder? = null
    override val binding by lazy { ActivityManagerKhListBinding.inflate(layoutInflater) }
    override val mViewModel by viewModel<ManagerKhListViewModel>()

    /**
     * Created once from the launching intent's extras. Search and filter both refresh this same
     * instance, so it must stay the fragment placed in fragment_main.
     */
    val instance by lazy {
        ManagerKhListFragment.getInstance(intent.extras)
    }

    override fun initView() {
        binding.dtbTop.setOtherOnClickListener {
            ManagerAddUserActivity.goHere()
        }
        binding.llSx.setOnClickListener {
            if (!hasTag())
                return@setOnClickListener
            // The popup is built only on first open and filled with the options loaded at that
            // moment. Later opens call revert instead of rebuilding it.
            if (sxPop == null) {
                sxPop = ManagerKhSxPopHolder(mContext) { fromId, scaleId, natureId,adminPersonnelName ->
                    mViewModel.nature_id = natureId
                    mViewModel.scale_id = scaleId
                    mViewModel.from_id = fromId
                    mViewModel.admin_personnel_name=adminPersonnelName
                    instance.onRefresh()
                }
                sxPop?.setData(
                    mViewModel.tagSxListM.value
                )
                // Pads the popup list by the status-bar height so its first row is not drawn under
                // the bar.
                sxPop?.bindingNew?.rvPop?.setPadding(0, SystemUtils.getStatusBarHeight(), 0, 0)


            } else {
                sxPop?.revert()
            }
            sxPop?.show(it)
        }
        initSearchHolder()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_main, instance)
            .commitAllowingStateLoss()
    }

    override fun initListener() {
        super.initListener()
        //刷新管理员标签数据
        LiveEventBus.get(
            ManagerConfig.NotifyConfig.NOTIFY_REFRESH_MANAGER_TAG_LIST,
            String::class.java
        )
            .observe(this) {
                mViewModel.getAttr()
            }
        mViewModel.getAttr()
    }

    /**
     *  初始化搜索
     */
    private fun initSearchHolder() {
        binding.dstSearchTop.dealerName = "请输入客户名称或手机号"
        binding.dstSearchTop.startSarch = setStartSarch@{ name, isClear ->
            if (isClear && name.isNotEmpty())
                return@setStartSarch
            mViewModel.user_name = name
            instance.onRefresh()
        }

    }

    fun hasTag(): Boolean {
        val valueSx = mViewModel.tagSxListM.value
        // If the options are not loaded yet, this starts getAttr unless a request is already
        // running or has succeeded, then asks the user to wait and keeps the popup closed.
        if (valueSx == null) {
            if (!mViewModel.isQuestAttr && !mViewModel.questAttrSuccess) {
                mViewModel.getAttr()
            }
            mViewModel.showToastM("正在请求相关地址接口,请稍后在试")
            return false
        }
        return true


    }
}
