/*
 * Shows a filterable list screen by hosting one list fragment and feeding it query values through
 * the shared view model. The filter popup and the top search bar each write their values into view
 * model fields and then call onRefresh on that same fragment instance.
 */
package com.valvoza.module.manager.activity

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.valvoza.bbsc.main.holder.ManagerYzxxSxPopHolder
import com.valvoza.module.manager.R
import com.valvoza.module.manager.databinding.ActivityManagerYzxxListBinding
import com.valvoza.module.manager.fragment.ManagerYzxxListFragment
import com.valvoza.module.manager.viewmodel.ManagerYzxxListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.setBar
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.floatingview.utils.SystemUtils

class ManagerYzxxListActivity : BaseMVVMActivity<ManagerYzxxListViewModel, ActivityManagerYzxxListBinding>() {
    override val binding: ActivityManagerYzxxListBinding by lazy {
        ActivityManagerYzxxListBinding.inflate(layoutInflater)
    }
    override val mViewModel: ManagerYzxxListViewModel by viewModel()
    /**
     * Created lazily, so the fragment placed in the container and the one the callbacks refresh
     * are the same object.
     */
    val instance: ManagerYzxxListFragment by lazy {
        ManagerYzxxListFragment.getInstance()
    }
    /**
     * Stays null until the first tap on the filter area, and is then reused on every later tap.
     */
    private var sxPop: ManagerYzxxSxPopHolder? = null

    override fun initStatusBar() {
        //沉浸式状态栏(亮色状态栏)
        ImmersionBar.with(mContext as Activity).statusBarDarkFont(true, 0.2f).init()
    }

    override fun onResume() {
        super.onResume()
        //沉浸式状态栏(亮色状态栏)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        binding.vStatus.setBar()
    }

    override fun initView() {
        binding.llSx.setOnClickListener {
            // The popup is built and set up only once, so earlier filter choices stay in it across
            // openings.
            if(null == sxPop){
                sxPop = ManagerYzxxSxPopHolder(mContext){ startTime, endTime, provId, cityId, areaId ->
                    mViewModel.start_time = startTime
                    mViewModel.end_time = endTime
                    mViewModel.province_id = provId
                    mViewModel.city_id = cityId
                    mViewModel.county_id = areaId
                    instance.onRefresh()
                }
                sxPop?.data = ""
                // Top padding equal to the status bar height keeps the popup content below the
                // status bar.
                sxPop?.binding?.rlSx?.setPadding(0,SystemUtils.getStatusBarHeight(),0,0)
                sxPop?.initD(binding.root)
            }
            sxPop?.show(binding.root)
        }
        initSearchHolder()
        // commitAllowingStateLoss lets the replace run even after state is saved, but the
        // transaction can then be lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_main, instance)
            .commitAllowingStateLoss()
    }
    private fun initSearchHolder() {
        binding.dstSearchTop.dealerName = "请输入客户名称"
        binding.dstSearchTop.startSarch = { title, isVoice ->
            if (!(isVoice && title.isNotEmpty())) {
                mViewModel.consignee = title
                instance.onRefresh()
            }
        }
    }
    companion object {
        fun goHere() {
            val path = ManagerYzxxListActivity::class.java
            UIUtilsSl.startActivity(path)
        }
    }
}
