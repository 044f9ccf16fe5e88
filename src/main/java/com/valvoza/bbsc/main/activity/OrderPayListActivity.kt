/*
 * Shows the payment records of one order. The order id arrives in the launch bundle and is handed
 * to the view model. onRefresh asks the view model for the pay list, and the observer on orderPayM
 * fills both the list adapter and the header totals. Each row shows one payment's amount, method,
 * time, remarks and shortened attachment names, and tapping the attachment field opens those
 * images in a browser.
 */
package com.valvoza.bbsc.main.activity

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.activity.PicVedioBrowserActivity
import com.valvoza.bbsc.R
import com.valvoza.bbsc.bean.OrderPayItemBean
import com.valvoza.bbsc.databinding.ActivityOrderPayListBinding
import com.valvoza.bbsc.databinding.ItemOrderPayBinding
import com.valvoza.bbsc.viewmodel.OrderDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.extensions.addWithF
import tools.shenle.slbaseandroid.baseall.extensions.splitImgUrl
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.LoadingLayout

class OrderPayListActivity : BaseMVVMActivity<OrderDetailViewModel, ActivityOrderPayListBinding>(),
    MultiplesStatusViewInterface {

    companion object {
        /**
         * The id is stored under the key "order_id", which the lazy property below reads back; a
         * null id is stored as it is.
         */
        fun goHere(order_id: String? = null) {
            val bundle = Bundle()
            bundle.putString("order_id", order_id)
            UIUtilsSl.startActivity(OrderPayListActivity::class.java, bundle)
        }
    }

    override val binding by lazy { ActivityOrderPayListBinding.inflate(layoutInflater) }

    private var adapter: DefaultRecyclerAdapter<OrderPayItemBean, ItemOrderPayBinding>? = null

    /**
     * Lazy, so the intent is read on first use only; the safe cast yields null when the extra is
     * missing or is not a String.
     */
    val order_id by lazy { intent?.extras?.get("order_id") as? String }

    /**
     * The order id becomes the first Koin parameter of the view model, and the second parameter is
     * passed as null.
     */
    override val mViewModel: OrderDetailViewModel by viewModel { parametersOf(order_id, null) }

    override fun initView() {
        adapter = DefaultRecyclerAdapter.getInstanceLinearLayout(
            binding.rvMain,
            object : BaseAdapterInterface<OrderPayItemBean, ItemOrderPayBinding> {
                override fun setData(
                    itemViewBinding: ItemOrderPayBinding,
                    item: OrderPayItemBean,
                    layoutPosition: Int,
                    itemViewType: Int,
                    helper: BaseViewHolder
                ) {
                    // The attachment string is split into URLs and the browser opens at index 0;
                    // if splitImgUrl gives null, nothing opens.
                    itemViewBinding.dstFile.setOnClickListenerNoToRight {
                        item.attachment.splitImgUrl()?.let { list ->
                            PicVedioBrowserActivity.goHere(list, 0)
                        }
                    }
                    // The counter counts down from the total: with 3 records, position 0 reads
                    // (3/3) and position 2 reads (1/3). A list with fewer than two records gets no
                    // counter.
                    val allInt = adapter?.data?.size ?: 0
                    itemViewBinding.apply {
                        tvFkName.text = if (allInt < 2) "付款信息" else "付款信息（${allInt - layoutPosition}/${allInt}）"
                        tvFkDesc.text = item.status
                        // The !! throws if a record has no money_paid.
                        dstPayPrice.dealerText = UIUtilsSl.formatPrice(item.money_paid!!)
                        dstPayName.dealerText = item.pay_name //付款方式
                        dstPayDate.dealerText = item.pay_time //付款时间
                        dstBz.dealerText = item.remarks //备注
                        dstFile.dealerText = (
                            (item.attachment?.split(",http")
                                ?.let { reme ->
                                    var reL = ""
                                    reme.forEach {
                                        // The query after "?" is dropped, and a piece with no "/"
                                        // becomes an empty name.
                                        var reE = (it.split("?").get(0))
                                            .substringAfterLast("/", "")
                                        // Names over 18 characters keep their first 5 and last 10
                                        // characters around "...", so a 30-character name becomes
                                        // 18 characters.
                                        if (reE.length > 18) {
                                            reE =
                                                "${reE.substring(0, 5)}...${
                                                    reE.substring(
                                                        reE.length - 10
                                                    )
                                                }"
                                        }
                                        reL = reL.addWithF(reE)
                                    }
                                    // If no name is left, the field shows "无"; otherwise the names
                                    // are followed by a teal "(查看)" hint rendered as HTML.
                                    reL
                                }
                                ?: "")
                                .let { reS ->
                                    if (reS.isBlank())
                                        "无"
                                    else
                                        Html.fromHtml(reS + " <font color='#0EBBB9'>(查看)</font>")
                                }
                        ) //查看附件txt
                    }
                }

                override fun initItemViewBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemOrderPayBinding = ItemOrderPayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            },
            null,
            R.drawable.fenge_line_10_tran
        )
    }

    override val multiplesStatusView: LoadingLayout
        get() = binding.multipleStatusView

    override fun initListener() {
        super.initListener()
        binding.dstPay.setOnClickListener {
        }
        // Every emission replaces the whole list and reveals the header. A null order_info or a
        // null amount throws through the !! calls.
        mViewModel.orderPayM.observe(mContext as LifecycleOwner) {
            adapter?.setList(it?.list)
            binding.llHead.visibility = View.VISIBLE
            binding.dstToPay.dealerText = UIUtilsSl.formatPrice(it?.order_info?.pending_amount!!)
            binding.dstHasPay.dealerText = UIUtilsSl.formatPrice(it?.order_info?.money_paid!!)
            binding.dstNeedPay.dealerText = UIUtilsSl.formatPrice(it?.order_info?.order_amount!!)
        }
        // Starts the first load right after the observer is attached.
        onRefresh()
    }

    /**
     * The result comes back through the orderPayM observer, not as a return value.
     */
    override fun onRefresh() {
        mViewModel.getPayList()
    }

}
