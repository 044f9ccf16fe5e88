/*
 * Shows an activity's details by hosting a GoodsCateOtherFragment inside the base fragment layout.
 * goHere puts the id into a bundle and starts this activity. initView reads the id back, sets the
 * top-bar title and builds the fragment with "-1" first, the id last and nulls between. It turns
 * off showCateHead and showArrHead and then places the fragment in fragment_main.
 */
package com.valvoza.bbsc.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.ActivityBaseFragmentBinding
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.fragment.GoodsCateOtherFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class AppMsgActDetailActivity : BaseMVVMActivity<NomorlViewModel, ActivityBaseFragmentBinding>() {

    // Binding is inflated reflectively through the generated static inflate(LayoutInflater)
    override val binding: ActivityBaseFragmentBinding by lazy {
        ActivityBaseFragmentBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBaseFragmentBinding
    }
    override val mViewModel: NomorlViewModel by viewModel<NomorlViewModel>()

    companion object{
        // The key "activity_id" must match the one initView reads, or the fragment receives null.
        fun goHere(activity_id: String) {
            val bundle = Bundle()
            bundle.putString("activity_id", activity_id)
            UIUtilsSl.startActivity(AppMsgActDetailActivity::class.java, bundle)
        }
    }

    override fun initView() {

        with(binding){
            rlTop.dealerName = "活动详情"
            // getStringExtra returns null when this screen is started without goHere's extra.
            val mFragment = GoodsCateOtherFragment.getInstance("-1",null,null,null,null,null,null,null,null,null,intent.getStringExtra("activity_id")).apply {
                showCateHead = false
                showArrHead = false
            }
            // replace swaps out any fragment already in fragment_main. commitAllowingStateLoss
            // commits even after state is saved, at the risk of losing the transaction.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_main,mFragment).commitAllowingStateLoss()

        }
    }
}
