package com.valvoza.module.manager.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.ActivityBaseVpListBinding
import com.valvoza.module.manager.fragment.ManagerKhDetailGjqkFragment
import com.valvoza.module.manager.fragment.ManagerKhDetailJcxxFragment
import com.valvoza.module.manager.fragment.ManagerKhDetailKhddFragment
import com.valvoza.module.manager.fragment.ManagerKhDetailLxrFragment
import com.valvoza.module.manager.fragment.ManagerKhDetailYzqkFragment
import com.valvoza.module.manager.viewmodel.ManagerAddUserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 客户详情：基础信息、联系人、养殖情况、跟进情况、客户订单 five tabs for one customer.
 */
class ManagerKhDetailActivity :
    BaseMVVMActivity<ManagerAddUserViewModel, ActivityBaseVpListBinding>() {

    companion object {
        fun goHere(user_info_id: String) {
            val bundle = Bundle()
            bundle.putString("user_info_id", user_info_id)
            UIUtilsSl.startActivity(ManagerKhDetailActivity::class.java, bundle)
        }
    }

    override val binding by lazy { ActivityBaseVpListBinding.inflate(layoutInflater) }

    /**
     * Held by this activity, so the 基础信息 and 跟进情况 tabs share it through activityViewModel.
     */
    override val mViewModel by viewModel<ManagerAddUserViewModel>()

    private val tabTitles = listOf("基础信息", "联系人", "养殖情况", "跟进情况", "客户订单")

    override fun initView() {
        val userInfoId = intent.getStringExtra("user_info_id")
        mViewModel.user_info_id = userInfoId
        binding.rlTop.dealerName = "客户详情"
        val fragments = listOf<Fragment>(
            ManagerKhDetailJcxxFragment.getInstance(userInfoId),
            ManagerKhDetailLxrFragment.getInstance(userInfoId),
            ManagerKhDetailYzqkFragment.getInstance(userInfoId),
            ManagerKhDetailGjqkFragment.getInstance(userInfoId),
            ManagerKhDetailKhddFragment.getInstance(userInfoId)
        )
        binding.vpMain.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // All pages stay alive, so an edit in one tab does not reload the others.
        binding.vpMain.offscreenPageLimit = fragments.size
        TabLayoutMediator(binding.tabLayoutTop, binding.vpMain) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun initListener() {
        super.initListener()
        // The follow-up tab opens ManagerAddGjActivity with the customer's name from here.
        mViewModel.khDetailM.observe(this) {
            mViewModel.customer_name = it.customer_name
        }
    }
}
