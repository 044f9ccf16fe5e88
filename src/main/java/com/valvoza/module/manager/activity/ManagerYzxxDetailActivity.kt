/*
 * Shows the detail of one order, identified by order_id. goHere opens the screen with that id in a
 * Bundle, and initData copies it into the view model. initListener starts loading through
 * onRefresh, and the observer set in initView fills every label and rebuilds the goods rows
 * whenever detailBeanM emits. The loading layout is exposed to the base class through
 * multiplesStatusView.
 */
package com.valvoza.module.manager.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.isLoginTo
import com.valvoza.module.manager.R
import com.valvoza.module.manager.databinding.ActivityManagerYzxxDetailBinding
import com.valvoza.module.manager.databinding.ItemManagerYzxxDetailBinding
import com.valvoza.module.manager.viewmodel.ManagerYzxxDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.extensions.getDp
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.LoadingLayout

class ManagerYzxxDetailActivity : BaseMVVMActivity<ManagerYzxxDetailViewModel, ActivityManagerYzxxDetailBinding>(), MultiplesStatusViewInterface {

    companion object {
        fun goHere(order_id: String) {
            // Nothing is started unless isLoginTo returns true, so callers get no feedback when it
            // is false.
            if (isLoginTo()) {
                val bundle = Bundle()
                bundle.putString("order_id", order_id);
                UIUtilsSl.startActivity(ManagerYzxxDetailActivity::class.java, bundle);
            }
        }

    }

    override val binding by lazy { ActivityManagerYzxxDetailBinding.inflate(layoutInflater) }
    override val mViewModel: ManagerYzxxDetailViewModel by viewModel()

    override fun initData() {
        super.initData()
        // The key must match the one goHere writes; without the extra, order_id becomes null.
        mViewModel.order_id = intent.getStringExtra("order_id")
    }

    override fun initListener() {
        super.initListener()
        onRefresh()
    }

    override fun initView() {
        super.initView()
        // The cast assumes mContext is a LifecycleOwner and throws otherwise.
        mViewModel.detailBeanM.observe(mContext as LifecycleOwner) { data ->
            binding.detGsmc.dealerText = data.company_name
            binding.detSh.dealerText = data.duty_paragraph
            binding.detKhName.dealerText = data.consignee
            binding.detSfzNum.dealerText = data.id_card
            binding.dstYzDate.dealerText = data.create_time
            binding.detFzr.dealerText = data.regional_head_name
            binding.dstZcgm.dealerText = data.scale
            binding.dstZcxz.dealerText = data.nature
            // Each present part gets a trailing dash except county. For example, province "A", an
            // empty city and county "C" give "A-C".
            binding.dstQy.dealerText = (
                (if (data.province.isNullOrEmpty()) "" else data.province + "-")
                        + (if (data.city.isNullOrEmpty()) "" else data.city + "-")
                        + if (data.county.isNullOrEmpty()) "" else data.county
            )
            binding.detLxr.dealerText = data.contact
            binding.detLxrPhone.dealerText = data.tel
            // Clearing first means each emission replaces the rows instead of appending. A null
            // goods list leaves the container empty.
            binding.llGoods.removeAllViews()
            data.goods?.forEach {
                binding.llGoods.addView(ItemManagerYzxxDetailBinding.inflate(layoutInflater).apply {
                    // Any is_gift value above zero marks the row as a gift rather than a
                    // product.
                    tvTitleYzxx.text = if (it.is_gift > 0) "赠送信息" else "产品信息"
                    tvDescYzxx.text = it.goods_name + "\n合计金额：" + it.amount + "\n销售数量：" + it.goods_number + "\n体重：" + it.hj_goods_weight
                    tvCqYzxx.text = "场区：" + it.factory_name
                }.root.apply {
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        // Every row after inflation gets a 10dp top gap, converted to pixels by
                        // getDp.
                        topMargin = 10.getDp()
                    }
                })
            }
        }

        binding.llOtherZk.setOnClickListener {
            // The expanded state is read back from the label text itself. Any text other than the
            // collapse label takes the expand branch.
            if (binding.tvOtherZk.text == "收起") {
                binding.tvOtherZk.text = "展开"
                binding.ivOtherZk.setImageResource(R.drawable.ic_down_b)
                binding.llOther.visibility = View.GONE
            } else {
                binding.tvOtherZk.text = "收起"
                binding.ivOtherZk.setImageResource(R.drawable.ic_up_b)
                binding.llOther.visibility = View.VISIBLE
            }
        }
    }


    override val multiplesStatusView: LoadingLayout get() = binding.multipleStatusView
    /**
     * initListener also calls this for the first load, so each call starts another getInfo
     * request.
     */
    override fun onRefresh() = mViewModel.getInfo()
}
