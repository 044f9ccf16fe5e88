/*
 * A category screen that places a search bar holder above the category fragment and mirrors the
 * cart count held in MainActivity's view model into that bar. If the user is logged in, it also
 * asks its own view model for the cart count.
 */
package com.valvoza.bbsc.main.activity

import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.isLogin
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.fragment.GoodsCateAllFragment
import com.valvoza.bbsc.main.holder.GoodsSearchTopHolder
import com.valvoza.bbsc.viewmodel.GoodsCateViewModel
import com.valvoza.uilibrary.databinding.ActivityAllCateBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class GoodsAllCateActivity : BaseMVVMActivity<GoodsCateViewModel, ActivityAllCateBinding>() {

    companion object {
        fun goHere() {
            UIUtilsSl.startActivity(GoodsAllCateActivity::class.java)
        }
    }

    override val binding: ActivityAllCateBinding by lazy {
        ActivityAllCateBinding.inflate(layoutInflater)
    }

    override val mViewModel: GoodsCateViewModel by viewModel()

    /**
     * Null until initView builds it, so the cart observer reaches it only through a safe call.
     */
    var topHolder : GoodsSearchTopHolder? = null
    override fun initView() {
        this.topHolder = GoodsSearchTopHolder(this)
        binding.flSearchTop.addView(topHolder!!.getRootView())

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_main, GoodsCateAllFragment.instance)
            .commitAllowingStateLoss()
    }

    override fun initListener() {
        super.initListener()
        // Show the cart count from the main screen in the search bar
        MainActivity.mainActivity?.mViewModel?.cartNumM?.observe(this){
            this.topHolder?.data = it.toString()
        }
        if (isLogin()) {
            mViewModel.getCartNum()
        }
    }
}
