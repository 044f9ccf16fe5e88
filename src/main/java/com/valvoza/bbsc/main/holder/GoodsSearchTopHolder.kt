/*
 * Wires the top bar's three taps once in init and draws the cart badge from data in refreshView.
 * init calls refreshView right away, so the badge starts hidden until a count is set.
 */
package com.valvoza.bbsc.main.holder

import android.view.View
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.valvoza.bbsc.main.activity.GoodsSearchActivity
import com.valvoza.bbsc.main.showShoppingCart
import com.valvoza.uilibrary.databinding.HolderSearchTopBinding
import tools.shenle.slbaseandroid.baseall.BaseHolderSl

/**
 * 商品页顶部搜索栏：返回、搜索框（进入搜索页）、购物车与其角标。
 * data is the cart count as text; 0, empty or unparsable hides the badge.
 */
class GoodsSearchTopHolder(activity: BaseMVVMActivity<*, *>) :
    BaseHolderSl<HolderSearchTopBinding, String>(activity) {

    init {
        // Back closes the activity this holder was built with.
        binding.ivBack.setOnClickListener { activity.finish() }
        binding.mbSearch.setOnClickListener { GoodsSearchActivity.goHere() }
        binding.flCart.setOnClickListener { showShoppingCart() }
        refreshView()
    }

    override fun getViewBinding(): HolderSearchTopBinding =
        HolderSearchTopBinding.inflate(activity.layoutInflater)

    override fun refreshView() {
        // For example, "5" shows 5, while "" or "0" hide the badge.
        val num = data?.toIntOrNull() ?: 0
        binding.tvCartNum.visibility = if (num > 0) View.VISIBLE else View.GONE
        // More than 99 is shown as "99+".
        binding.tvCartNum.text = if (num > 99) "99+" else num.toString()
    }
}
