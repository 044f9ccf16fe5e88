/*
 * Shows the result of paying for an order. On start, onRefresh asks OrderToPayViewModel for the
 * result of the order id from the launching intent, and the screen is filled each time
 * payResultBeanM emits. goHere puts the order id and the bank account bean, as JSON, into the
 * bundle that order_id and bankInfo read back lazily. A payment_id of "5" sets isTransfer, which
 * decides the screen texts, which rows show and what the bottom button does.
 */
package com.valvoza.bbsc.main.activity

import android.os.Bundle
import android.view.View
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.valvoza.bbsc.MyApplication
import com.valvoza.bbsc.bean.AccountNumberBean
import com.valvoza.bbsc.bean.PayResultBean
import com.valvoza.bbsc.viewmodel.OrderToPayViewModel
import com.valvoza.uilibrary.databinding.ActivityPayResultBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.LoadingLayout

class PayResultActivity : BaseMVVMActivity<OrderToPayViewModel, ActivityPayResultBinding>(),
    MultiplesStatusViewInterface {

    private val lazyBinding: ActivityPayResultBinding by lazy {
        ActivityPayResultBinding.inflate(
            layoutInflater
        )
    }

    override val binding: ActivityPayResultBinding get() {
        return lazyBinding
    }

    private val orderToPayViewModel: OrderToPayViewModel by viewModel()

    override val mViewModel: OrderToPayViewModel get() {
        return orderToPayViewModel
    }

    /**
     * Read once, on first access. A missing extra or a non-String value gives null, and that null
     * is passed unchanged to getPayResult.
     */
    val order_id: String? by lazy {
        intent?.extras?.get("order_id") as? String
    }

    /**
     * Holds the JSON that goHere wrote. It is parsed only when isTransfer is true.
     */
    val bankInfo: String? by lazy {
        intent?.extras?.get("bankInfo") as? String
    }

    /**
     * Reset on each emission of payResultBeanM. Until the first one arrives, the button takes the
     * non-transfer branch.
     */
    private var isTransfer = false

    override fun initView() {
        onRefresh()
    }

    override fun initListener() {
        super.initListener()

        binding.dstSubmit.setOnClickListener {
            if (isTransfer){
                UIUtilsSl.onCopyUrl(binding.tvSkzh.text.toString())
            }else{
                // Starts OrderDetailActivity only when MyApplication's currentUpActivity is not
                // already one. In both cases this screen then closes.
                if (MyApplication.mContext.currentUpActivity !is OrderDetailActivity)
                    OrderDetailActivity.goHere(order_id)
                finish()
            }
        }

        mViewModel.payResultBeanM.observe(this) { it: PayResultBean ->
            isTransfer = it.payment_id == "5"
            binding.dstSubmit.dealerName = if (isTransfer) "复制收款账号" else "查看订单"
            binding.rlTop.dealerName = if (isTransfer) "订单提交成功" else "支付结果"
            binding.tvState.text = if (isTransfer) "恭喜您！订单提交成功" else "恭喜您！支付成功"
            // the rows holding these fields are shown or hidden, not the fields themselves
            (binding.tvQymc.parent as View?)?.visibility = if (isTransfer) View.VISIBLE else View.GONE
            (binding.tvSkzh.parent as View?)?.visibility = if (isTransfer) View.VISIBLE else View.GONE
            (binding.tvKhh.parent as View?)?.visibility = if (isTransfer) View.VISIBLE else View.GONE

            if (isTransfer){
                // If bankInfo is null or fails to parse, the shown rows keep whatever text the
                // layout gives them.
                bankInfo?.also { info ->
                    GsonUtils.fromJson(info, AccountNumberBean::class.java)?.also {
                        binding.tvQymc.text = it.bank_account
                        binding.tvSkzh.text = it.bank_num
                        binding.tvKhh.text = it.company_name
                    }
                }
            }

            binding.tvState.text = it.order_status_name
            binding.tvDdh.text = it.order_sn
            binding.tvZffs.text = it.pay_name
            binding.tvDdje.text =
                UIUtilsSl.formatPrice(it.order_to_be_paid ?: "0")
            binding.tvOrderPrice.text =
                UIUtilsSl.formatPrice(it.order_amount ?: "0")
        }
    }

    //多种状态 View 的切换
    override val multiplesStatusView: LoadingLayout get() {
        return binding.multipleStatusView
    }

    /**
     * Used by initView and as the refresh hook of MultiplesStatusViewInterface. Every call
     * requests the result for the same order_id again.
     */
    override fun onRefresh() {
        mViewModel.getPayResult(order_id)
    }

    companion object {
        fun goHere(order_id: String? = null, bankInfo: AccountNumberBean?) {
            val bundle = Bundle()
            bundle.putString("order_id", order_id)
            // The bean travels as a JSON string and is turned back into an AccountNumberBean
            // inside the payResultBeanM observer.
            bundle.putString("bankInfo", GsonUtils.toJsonWithNull(bankInfo))
            UIUtilsSl.startActivity(PayResultActivity::class.java, bundle)
        }
    }
}
