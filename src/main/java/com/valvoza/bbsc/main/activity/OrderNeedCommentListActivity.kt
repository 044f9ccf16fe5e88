/*
 * Hosts a single OrderNeedCommentListFragment under a titled top bar, passing the order id that
 * goHere put in the "order_id" extra.
 */
package com.valvoza.bbsc.main.activity

import android.os.Bundle
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.ActivityBaseFragmentBinding
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.fragment.OrderNeedCommentListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class OrderNeedCommentListActivity : BaseMVVMActivity<NomorlViewModel, ActivityBaseFragmentBinding>() {
    override val binding by lazy {
        ActivityBaseFragmentBinding.inflate(layoutInflater)
    }
    override val mViewModel: NomorlViewModel by viewModel()

    companion object{
        // A null order_id is stored as a null extra, and the fragment then receives null.
        fun goHere(order_id:String? = null){
            val bundle = Bundle()
            bundle.putString("order_id",order_id)
            UIUtilsSl.startActivity(OrderNeedCommentListActivity::class.java,bundle)
        }
    }
    /**
     * Gives "" when the extra is missing or not a String.
     */
    val order_id:String by lazy {
        intent?.extras?.get("order_id") as? String ?: ""
    }

    override fun initView() {
        binding.rlTop.dealerName = "商品清单"
        val instance = OrderNeedCommentListFragment.getInstance(intent.getStringExtra("order_id"))
        // replace leaves only this fragment in the container, and commitAllowingStateLoss lets the
        // commit run even after state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_main, instance).commitAllowingStateLoss()
    }
}
