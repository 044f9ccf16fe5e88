/*
 * Shows a three-tab message centre. A ViewPager2 holds one AppMsgListFragment per entry of types,
 * and TabLayoutMediator gives each tab a custom view whose binding is kept in tabBindings. Counts
 * are fetched on every resume, and each change of msgNumM is written by showNum into the badge of
 * the tab at the same index. The order of types, tabTexts and the indices passed to showNum must
 * stay the same, because position is the only link between a tab, its page and its count.
 */
package com.valvoza.bbsc.main.activity

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.ItemTabTextBinding
import com.jaldabex.library.base.isLoginTo
import com.valvoza.bbsc.main.fragment.AppMsgListFragment
import com.valvoza.bbsc.viewmodel.AppMsgViewModel
import com.valvoza.uilibrary.databinding.ActivityOrderListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 消息中心：聚会活动、商城订单、平台通知三个标签，标签上显示各自的未读数。
 */
class AppMessageActivity : BaseMVVMActivity<AppMsgViewModel, ActivityOrderListBinding>() {

    companion object {
        fun goHere() {
            // The screen opens only when isLoginTo returns true.
            if (!isLoginTo()) return
            UIUtilsSl.startActivity(AppMessageActivity::class.java)
        }
    }

    override val binding by lazy { ActivityOrderListBinding.inflate(layoutInflater) }

    /** Shared with the list pages, which read it through activityViewModel. */
    override val mViewModel: AppMsgViewModel by viewModel()

    private val types = intArrayOf(
        AppMsgListFragment.TYPE_MSG_ACT,
        AppMsgListFragment.TYPE_MSG_ORDER,
        AppMsgListFragment.TYPE_MSG_PTTZ
    )
    private val tabTexts = arrayOf("聚会活动", "商城订单", "平台通知")
    /**
     * Each slot is filled by the mediator's tab callback. A slot stays null until its tab is
     * built, and showNum skips null slots.
     */
    private val tabBindings = arrayOfNulls<ItemTabTextBinding>(types.size)

    override fun initView() {
        super.initView()
        binding.rlTop.dealerName = "消息"
        binding.vpMain.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = types.size
            override fun createFragment(position: Int): Fragment =
                AppMsgListFragment.getInstance(types[position])
        }
        // With the limit equal to the page count, all three lists stay alive, so switching tabs
        // does not rebuild a page.
        binding.vpMain.offscreenPageLimit = types.size
        TabLayoutMediator(binding.tabLayoutTop, binding.vpMain) { tab, position ->
            val tabBinding = ItemTabTextBinding.inflate(LayoutInflater.from(this), binding.tabLayoutTop, false)
            tabBinding.tvTabName.text = tabTexts[position]
            tabBinding.tvTabMsg.visibility = View.GONE
            tabBindings[position] = tabBinding
            tab.customView = tabBinding.root
        }.attach()
    }

    override fun initListener() {
        super.initListener()
        mViewModel.msgNumM.observe(this) {
            showNum(0, it?.act_number)
            showNum(1, it?.order_number)
            showNum(2, it?.art_number)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reading a message elsewhere changes the counts, so they are fetched again each time.
        mViewModel.getMsgNum()
    }

    /** Empty or 0 hides the badge; more than 99 shows "99+". */
    private fun showNum(position: Int, num: String?) {
        // A count that arrives for a tab not yet built is dropped; the next resume fetches it
        // again.
        val tvMsg = tabBindings[position]?.tvTabMsg ?: return
        // For example, "150" shows "99+", while null or "abc" count as 0 and hide the badge.
        val count = num?.toIntOrNull() ?: 0
        tvMsg.visibility = if (count > 0) View.VISIBLE else View.GONE
        tvMsg.text = if (count > 99) "99+" else count.toString()
    }
}
