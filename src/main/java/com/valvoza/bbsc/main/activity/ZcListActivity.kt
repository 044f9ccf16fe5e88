/*
 * Hosts ZcListFragment in the shared base fragment layout and sets the top bar title. goHere opens
 * it with no login check or extras, and initView swaps a new fragment instance into the container.
 */
package com.valvoza.bbsc.main.activity

import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.ActivityBaseFragmentBinding
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.fragment.ZcListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class ZcListActivity : BaseMVVMActivity<NomorlViewModel, ActivityBaseFragmentBinding>(){
    companion object{
        fun goHere(){
            UIUtilsSl.startActivity(ZcListActivity::class.java)
        }
    }

    override val binding: ActivityBaseFragmentBinding by lazy {
        ActivityBaseFragmentBinding.inflate(layoutInflater)
    }

    override val mViewModel: NomorlViewModel by viewModel()

    override fun initView() {
        binding.rlTop.dealerName = "猪场展示"
        val instance = ZcListFragment.getInstance()
        // With commitAllowingStateLoss, the replace also goes through after the state has been
        // saved, at the cost of possibly losing it on restore.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_main, instance).commitAllowingStateLoss()
    }
}
