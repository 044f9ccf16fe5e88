/*
 * Shows an order awaiting payment and lets the user choose a payment method and, for payment id
 * "5", a receiving account before paying. Intent extras put there by goHere give the order id and
 * an optional amount to the view model, and onRefresh loads the order detail. Each time beanM
 * emits, the amount, order text, goods preview and payment list are rebuilt, and the first payment
 * method is selected. The pay button passes the selection to mViewModel.pay. The "pay_success" and
 * "pay_fail" events on LiveEventBus then open the next screen and close this one.
 */
package com.valvoza.bbsc.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.activity.BaseSelectActivity
import com.jaldabex.library.base.bean.ConfirmGoods
import com.jaldabex.library.base.bean.Payment
import com.jaldabex.library.base.inteface.GoodsImgInterface
import com.valvoza.bbsc.R
import com.valvoza.bbsc.bean.AccountNumberBean
import com.valvoza.bbsc.databinding.ItemPayBinding
import com.valvoza.bbsc.main.holder.OrderGoodsListHolder
import com.valvoza.bbsc.main.utils.PayUtils
import com.valvoza.bbsc.viewmodel.OrderToPayViewModel
import com.valvoza.uilibrary.bean.OrderDetailBean
import com.valvoza.uilibrary.databinding.ActivityOrderToPayBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.LoadingLayout

/**
 * 待支付页面：展示需付金额、支付方式
 */
class OrderToPayActivity : BaseMVVMActivity<OrderToPayViewModel, ActivityOrderToPayBinding>(),
    MultiplesStatusViewInterface {

    override val binding: ActivityOrderToPayBinding by lazy {
        ActivityOrderToPayBinding.inflate(layoutInflater)
    }

    override val mViewModel: OrderToPayViewModel by viewModel()

    /**
     * Registered as a field initializer so registration happens before the activity is started. A
     * result is used only when it is RESULT_OK and its JSON extra parses into an
     * AccountNumberBean. The parsed bean then replaces bank_info and is shown below the account
     * row.
     */
    private val requestAccountNumberLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it1 ->
            if (it1.resultCode == RESULT_OK) {
                val data = GsonUtils.fromJson(
                    it1.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME),
                    AccountNumberBean::class.java
                )
                if (data != null) {
                    mViewModel.bank_info = data
                    binding.dstSkzh.dealerText = " "
                    binding.tvSkzhInfo.text = data.toString()
                    binding.tvSkzhInfo.visibility = View.VISIBLE
                    binding.vSkzhLine.visibility = View.VISIBLE
                }
            }
        }


    override fun initData() {
        super.initData()
        // The keys must match the ones goHere writes. A money_paid that is absent or not numeric
        // becomes null, so the amount comes from the order detail instead.
        mViewModel.order_id = intent.getStringExtra("order_id")
        mViewModel.money_paid = intent.getStringExtra("money_paid")?.toDoubleOrNull()
        onRefresh()

    }

    override fun initListener() {
        super.initListener()
        binding.dstSkzh.setOnClickListener {
            OrderAccountNumberSelectActivity.goHere(
                requestAccountNumberLauncher,
                mViewModel.bank_info
            )
        }
        binding.dstPay.setOnClickListener {
            // A method must be chosen only when something is owed. With needPay at 0.0 (or still
            // null) the click goes on even if payment_id is null.
            if ((mViewModel.needPay ?: 0.0) > 0.0 && mViewModel.payment_id == null) {
                showToast("\u8bf7\u5148\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f")
            } else {
                // Nothing happens until the order detail has loaded into beanM.
                mViewModel.beanM.value?.let {

                    // Payment id "5" needs a receiving account. This check reports through
                    // showToastStrM instead of showToast, and return@let skips the pay call.
                    if (mViewModel.payment_id == "5" && mViewModel.bank_info==null) {
                        mViewModel.showToastStrM.value = "\u6536\u6b3e\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a"
                        return@let
                    }
                    mViewModel.pay(
                        it.order_id,
                        mViewModel.payment_id,
                        it.pay_type,
                        it.user_id,
                        mViewModel.money_paid?.toString(),
                        mViewModel.bank_info?.bank_account,
                        mViewModel.bank_info?.bank_num,
                    )
                }
            }
        }

        // The first account in a non-empty list becomes the default bank_info. An empty or null
        // list leaves bank_info as it was.
        mViewModel.orderAccountNumberList.observe(this) {
            if (it != null && it.size > 0) {
                mViewModel.bank_info = it[0]
                binding.dstSkzh.dealerText = " "
                binding.tvSkzhInfo.text = it[0].toString()
            }
        }
        mViewModel.getOrderAccountNumberList_2()
        initPayListener()
        initGoodsRv()
        // Created before the beanM observer is registered, so setting orderSn at the end of that
        // observer always finds payUtils set.
        payUtils = PayUtils(this, mViewModel)
        mViewModel.beanM.observe(this) {

            // An amount passed in by the caller takes precedence over the order's own outstanding
            // amount. With money_paid "50" needPay is 50.0. Without it needPay is
            // order_to_be_paid, or 0.0 when that is null.
            if (mViewModel.money_paid == null) {
                mViewModel.needPay = it.order_to_be_paid ?: 0.0
            } else {
                mViewModel.needPay = mViewModel.money_paid ?: 0.0
            }

            binding.tvNeedPay.text = UIUtilsSl.formatMidPrice(mViewModel.needPay.toString(), 14)

            // The deposit line is added only when pay_type is "2".
            binding.tvOrderSn.text = "\u8ba2\u5355\u53f7\uff1a${it.order_sn}\n\u8ba2\u5355\u91d1\u989d\uff1a${
                UIUtilsSl.formatPrice(
                    it.order_amount.toString()
                )
            }${
                if (it.pay_type == "2") {
                    "\n\u8ba2\u91d1\u91d1\u989d\uff1a${UIUtilsSl.formatPrice(it.deposit_price.toString())}"
                } else {
                    ""
                }
            }"

            binding.tvOrderPrice.text = "\u63d0\u8d27\u4eba\uff1a${it.address?.consignee}\n\u624b\u673a\u53f7\u7801\uff1a${it.address?.tel}"
            orderGoodsListHolder?.setAllData(
                it.sku_number ?: "0",
                it.goods_number ?: "0",
                getImageGoodsList(it)
            )
            // The adapter is built on the first emission only. Later emissions, for example after
            // onRefresh, reuse it and only replace its list.
            if (payAdapter == null) {
                payAdapter = DefaultRecyclerAdapter.getInstanceLinearLayout(binding.rvPay, object :
                    BaseAdapterInterface<Payment, ItemPayBinding> {

                    override fun setData(
                        itemViewBinding: ItemPayBinding,
                        item: Payment,
                        layoutPosition: Int,
                        itemViewType: Int,
                        helper: BaseViewHolder

                    ) {
                        itemViewBinding.tvZfName.text = item.payment_name
                        // The check icon's enabled state is the inverse of is_check, so the
                        // selected row is the one that is disabled.
                        itemViewBinding.ivZfCheck.setEnabled(!item.is_check)
                        this@OrderToPayActivity.loadImage(item.payment_img, itemViewBinding.ivZfIcon)
                    }

                    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemPayBinding {
                        return ItemPayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
                }, object : DefaultRecyclerAdapter.OnItemClick<Payment> {
                    override fun onItemClick(
                        item: Payment, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
                    ) {
                        // Clicking the row that is already checked does nothing. Otherwise every
                        // other checked row is cleared and redrawn individually, which keeps
                        // exactly one row checked without refreshing the whole list.
                        if (!item.is_check) {
                            mViewModel.payment_id = item.payment_id
                            binding.llSkzh.visibility = if (item.payment_id == "5") View.VISIBLE else View.GONE

                            adapter?.data?.forEachIndexed { index, any ->
                                if (any is Payment && any.is_check && index != position) {
                                    any.is_check = false
                                    adapter.notifyItemChanged(index)
                                }
                            }
                            item.is_check = true
                            adapter?.notifyItemChanged(position)
                        }
                    }
                }, R.drawable.fenge_line_2)
            }
            // Each new list resets the selection to its first entry. With three methods, index 0
            // is checked and its id stored, and indexes 1 and 2 are unchecked. A null payment_list
            // gives setList(null) and leaves payment_id unchanged.
            payAdapter!!.setList(it.payment_list?.mapIndexed { index, any ->
                if (index == 0) {
                    any.is_check = true
                    mViewModel.payment_id = any.payment_id
                    binding.llSkzh.visibility = if (any.payment_id == "5") View.VISIBLE else View.GONE
                } else {
                    any.is_check = false
                }
                return@mapIndexed any
            })
            payUtils?.orderSn = it.order_id

        }
    }


    /**
     * Builds the preview list in this order: every order goods item, then each item's gift_goods
     * in goods order, then the order-level gifts. Null sections are skipped, so an order without
     * goods gives an empty list.
     */
    private fun getImageGoodsList(any: OrderDetailBean): MutableList<GoodsImgInterface> {
        val list = mutableListOf<GoodsImgInterface>()
        any.goods?.also {
            list.addAll(it)
            it.forEach {
                if (it.gift_goods?.isNotEmpty() == true) {
                    list.addAll(it.gift_goods!!)
                }
            }
        }

        any.order_gift_goods?.also {
            list.addAll(it)
        }
        return list
    }

    var orderGoodsListHolder: OrderGoodsListHolder? = null
    private var payUtils: PayUtils? = null
    private var payAdapter: DefaultRecyclerAdapter<Payment, ItemPayBinding>? = null

    /**
     * The holder must exist before beanM first emits, because the observer fills it through
     * setAllData.
     */
    private fun initGoodsRv() {
        orderGoodsListHolder = OrderGoodsListHolder(mContext)
        binding.flGoodsList.addView(orderGoodsListHolder!!.getRootView())
        binding.flGoodsList.setOnClickListener {
            mViewModel.beanM.value?.also {
                // Unlike the preview, this list leaves out each item's gift_goods.
                val list = mutableListOf<ConfirmGoods>()
                it.goods?.also { list.addAll(it) }
                it.order_gift_goods?.also { list.addAll(it) }
                OrderGoodsListActivity.goHere(
                    it.order_id, if ((it.order_status ?: 0) > 3) {
                        null
                    } else {
                        list
                    }
                )
            }
        }
    }

    private fun initPayListener() {
        // These observers are bound to this activity's lifecycle. Both results close this page
        // after navigating, so it is not left in the back stack.
        LiveEventBus.get("pay_success", String::class.java).observe(this) {
            PayResultActivity.goHere(
                mViewModel.beanM.value?.order_id,
                mViewModel.bank_info
            )
            finish()
        }
        LiveEventBus.get("pay_fail", String::class.java).observe(this) {
            OrderDetailActivity.goHere(mViewModel.beanM.value?.order_id)
            finish()
        }

    }

    /**
     * The leave-page confirmation uses the order's minute text once the detail has loaded, and the
     * fixed message before that.
     */
    override val baseBackString: String get() =
        mViewModel.beanM.value?.minute ?: "\u786e\u5b9a\u79bb\u5f00\u652f\u4ed8\u9875\u5417\uff1f"

    override val backOkStr: String get() = "\u786e\u8ba4\u79bb\u5f00"

    override val backCancleStr: String get() = "\u7ee7\u7eed\u652f\u4ed8"

    override fun initView() {
    }

    override val multiplesStatusView: LoadingLayout get() = binding.multipleStatusView
    override fun onRefresh() {
        // Does nothing when no order id was passed.
        mViewModel.order_id?.also { mViewModel.getOrderDetail(it) }
    }

    companion object {
        /**
         * 去这里
         *
         */
        fun goHere(order_id: String,money_paid: String?=null){
            // Writes the extras that initData reads. A null money_paid makes the page use the
            // order's outstanding amount.
            val bundle = Bundle()
            bundle.putString("order_id",order_id)
            bundle.putString("money_paid",money_paid)
            UIUtilsSl.startActivity( OrderToPayActivity::class.java,bundle)
        }
    }
}
