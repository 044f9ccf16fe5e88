/*
 * A screen that shows a fixed title in the shared top bar and fills the fragment_main container
 * with the fragment from CqListFragment.getInstance(). goHere opens it without needing a caller
 * Activity.
 */
package com.valvoza.bbsc.main.activity

import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.ActivityBaseFragmentBinding
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.fragment.CqListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class CqListActivity : BaseMVVMActivity<NomorlViewModel, ActivityBaseFragmentBinding>() {

    companion object {
        fun goHere() {
            UIUtilsSl.startActivity(CqListActivity::class.java)
        }
    }

    override val binding: ActivityBaseFragmentBinding by lazy {
        ActivityBaseFragmentBinding.inflate(layoutInflater)
    }

    override val mViewModel: NomorlViewModel by viewModel()

    override fun initView() {
        binding.rlTop.dealerName = "场区列表"
        val instance = CqListFragment.getInstance()
        // commitAllowingStateLoss lets the replace run even after state is saved, so the fragment
        // change may be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_main, instance).commitAllowingStateLoss()
    }


}
