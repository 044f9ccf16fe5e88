/*
 * Lets a user set quantities in a goods list for the "user_info_id" extra and submit them as one
 * batch. The fragment is built lazily from that extra and placed in fragment_main in initView. The
 * OK button reads the fragment's adapter data and sends items with a quantity above zero to
 * addToDk on the fragment's view model. A search clears the fragment, sets the keyword on its view
 * model and refreshes.
 */
package com.valvoza.bbsc.main.activity

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.inteface.AddCartGoodsBean
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.fragment.GoodsListDkFragment
import com.valvoza.module.manager.databinding.ActivityManagerGoodsListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class GoodsListDkActivity : BaseMVVMActivity<NomorlViewModel, ActivityManagerGoodsListBinding>() {
  override val binding: ActivityManagerGoodsListBinding by lazy {
    ActivityManagerGoodsListBinding::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java
    ).invoke(null, layoutInflater) as ActivityManagerGoodsListBinding
  }
  override val mViewModel: NomorlViewModel by viewModel()


  /**
   * Built once, so the committed fragment, the OK button and the search all use the same instance.
   */
  val instance by lazy {
    GoodsListDkFragment.getInstance(intent.getStringExtra("user_info_id"))
  }

  companion object {
    fun goHere(user_info_id: String) {
      UIUtilsSl.startActivity(
          GoodsListDkActivity::class.java, bundleOf("user_info_id" to user_info_id)
      )
    }
  }

  override fun initView() {
    binding.tvOk.setOnClickListener {
      val list = ArrayList<AddCartGoodsBean>()
      instance.adapter?.data?.forEach {
        // A null goods_number counts as 0: quantities 2, 0 and null give one bean. With a null
        // adapter the list stays empty, and addToDk is still called.
        if ((it.goods_number ?: 0) > 0)
          list.add(
              AddCartGoodsBean(
                  goods_id = it.goods_id,
                  goods_number = it.goods_number,
                  sku_id = it.goods_sku_id,
                  unit_id = it.unit_id
              )
          )
      }
      instance.mViewModel.addToDk(list)
    }
    initSearchHolder()
    supportFragmentManager.beginTransaction().replace(
        R.id.fragment_main, instance
    ).commitAllowingStateLoss()
  }

  override fun initListener() {
    super.initListener()

  }

  private fun initSearchHolder() {
    this.binding.dstSearchTop.dealerName = "请输入商品名称关键词"
    this.binding.dstSearchTop.startSarch = setStartSarch@{ key, isEmpty ->
      if (isEmpty && key.isNotEmpty()) return@setStartSarch
      instance.clear()
      instance.mViewModel.keyword = key
      instance.onRefresh()
    }
  }


}
