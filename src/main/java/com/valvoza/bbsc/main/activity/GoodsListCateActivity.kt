/*
 * Opens a goods list screen whose filters arrive as string extras, and shows the cart count in a
 * search bar at the top. goHere packs every filter into a Bundle, and initView passes the whole
 * extras bundle to the fragment already in fragment_main as its arguments. The cart count comes
 * from the main screen's view model when that exists, or else from this screen's own view model.
 */
package com.valvoza.bbsc.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.isLogin
import com.valvoza.bbsc.R
import com.valvoza.bbsc.databinding.ActivityGoodsListCateBinding
import com.valvoza.bbsc.main.holder.GoodsSearchTopHolder
import com.valvoza.bbsc.viewmodel.GoodsCateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class GoodsListCateActivity : BaseMVVMActivity<GoodsCateViewModel, ActivityGoodsListCateBinding>() {
  override val binding: ActivityGoodsListCateBinding by lazy {
    // Calls the generated static inflate(LayoutInflater) through reflection, so invoke takes null
    // as its receiver.
    ActivityGoodsListCateBinding::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java
    ).invoke(null, layoutInflater) as ActivityGoodsListCateBinding
  }
  override val mViewModel: GoodsCateViewModel by viewModel()

  companion object {
    // type defaults to "1"; every other filter is put even when null, so its key is present with a
    // null value.
    fun goHere(
        type: String = "1",
        brand_id: String? = null,
        keyword: String? = null,
        goods_id: String? = null,
        tag_id: String? = null,
        group_id: String? = null,
        category_id: String? = null,
        coupon_id: String? = null,
        order_activity_id: String? = null,
    ) {
      UIUtilsSl.startActivity(
          GoodsListCateActivity::class.java, Bundle().apply {
        putString("type", type)
        putString("brand_id", brand_id)
        putString("keyword", keyword)
        putString("goods_id", goods_id)
        putString("tag_id", tag_id)
        putString("group_id", group_id)
        putString("category_id", category_id)
        putString("coupon_id", coupon_id)
        putString("order_activity_id", order_activity_id)
      }
      )
    }
  }

  private var topHolder: GoodsSearchTopHolder? = null

  override fun initView() {
    topHolder = GoodsSearchTopHolder(this)
    binding.flSearchTop.addView(topHolder!!.getRootView())
    // If no fragment has this id, the safe call skips it and the extras reach no fragment.
    supportFragmentManager.findFragmentById(R.id.fragment_main)?.arguments = intent.extras
  }

  override fun initListener() {
    super.initListener()
    // Without the main screen's view model, load and observe the cart count here
    if (MainActivity.mainActivity?.mViewModel == null) {
      // The observer is attached before the request, so the returned count reaches the holder. The
      // request runs only when logged in, so a logged-out user gets no count here.
      mViewModel.cartNumM.observe(mContext as LifecycleOwner) {
        topHolder?.data = it.toString()
      }
      if (isLogin()) {
        mViewModel.getCartNum()
      }
    } else {
      // Observes the main screen's LiveData and makes no request here, so count changes made
      // through the main screen also show in this holder.
      MainActivity.mainActivity?.mViewModel?.cartNumM?.observe(mContext as LifecycleOwner) {
        topHolder?.data = it.toString()
      }
    }
  }

}
