/*
 * Shows the order confirmation screen. The order arrives as a ConfirmOrder JSON string in the
 * intent. Once the observers are registered, that JSON is parsed and assigned to the view model's
 * checkOutM. The checkOutM observer then fills in the goods list, the amounts and the pickup
 * person. An empty user_info_id gives normal checkout, where the user picks full payment or
 * deposit. A non-empty one means paying for a customer, with a typed amount and two submit
 * buttons. Every submit goes through submitOrder, and the orderToPayBeanM observer then opens the
 * next screen and closes this one.
 */
package com.valvoza.bbsc.main.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.bean.ConfirmGoods
import com.jaldabex.library.base.bean.ConfirmOrder
import com.valvoza.bbsc.R
import com.valvoza.bbsc.viewmodel.ConfirmOrderViewModel
import com.valvoza.uilibrary.databinding.ActivityConfirmOrderBinding
import com.valvoza.uilibrary.databinding.ItemOrderGoodsItemBinding
import com.valvoza.uilibrary.databinding.LayoutThrBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.extensions.setOnClickListenerOnce
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.BaseMessageDialog

// 确认订单页面
class ConfirmOrderActivity : BaseMVVMActivity<ConfirmOrderViewModel, ActivityConfirmOrderBinding>() {
    /**
     * Built on the first checkOutM emission and kept afterwards; later emissions only replace its
     * list.
     */
    private var adapterGoods: DefaultRecyclerAdapter<ConfirmGoods, ItemOrderGoodsItemBinding>? = null

    /**
     * Cast with as?, so a missing or non-string extra gives null. Any non-empty value switches the
     * screen into paying for a customer.
     */
    val user_info_id: String? by lazy { intent?.extras?.get("user_info_id") as? String }

    override val binding: ActivityConfirmOrderBinding by lazy { ActivityConfirmOrderBinding.inflate(layoutInflater) }

    override val mViewModel: ConfirmOrderViewModel by viewModel()

    /**
     * Set before each submit from the customer-payment buttons. It is read when orderToPayBeanM
     * emits, to choose between the detail page and the pay page.
     */
    var isDelayPay = false //是否点击了暂不支付按钮

    /**
     * Passed back into showMsgTC on every click and replaced by its return value.
     */
    var thrTc: BaseMessageDialog? = null
    /**
     * Inflated once in initView and prefilled by the checkOutM observer. It is cleared in
     * onDestroy.
     */
    private var thrViewBinding: LayoutThrBinding? = null

    companion object {
        /**
         * Both keys are always put, even when null. jsonStr must be Gson for ConfirmOrder, because
         * initListener parses it with that class.
         */
        fun goHere(jsonStr: String? = null, user_info_id: String? = null) {
            val bundle = Bundle().apply {
                putString("jsonStr", jsonStr)
                putString("user_info_id", user_info_id)
            }
            UIUtilsSl.startActivity(ConfirmOrderActivity::class.java, bundle)
        }
    }

    /**
     * Visibility follows the mode. For example, user_info_id "42" hides the settlement type row
     * and tvOk, and shows the receipt-info row and the paid-for-customer row.
     */
    override fun initView() {
        mViewModel.user_info_id = user_info_id
        binding.llJslx.isVisible = user_info_id.isNullOrEmpty()//结算类型
        binding.tvOk.isVisible = user_info_id.isNullOrEmpty()//结算按钮
        binding.rlBcsk.isVisible = user_info_id.isNullOrEmpty().not()//保存收款方式信息
        binding.rlDkPay.isVisible = user_info_id.isNullOrEmpty().not()//代客支付，选择已支付
        thrViewBinding = LayoutThrBinding.inflate(layoutInflater)
        binding.dstThr.setOnClickListener {
            // The lambda returns a message string when a field is blank. It returns null after
            // calling saveThr with both trimmed values.
            thrTc = (mContext as Activity).showMsgTC(thrTc, {
                val name = thrViewBinding?.etName?.text?.toString()?.trim()
                val phone = thrViewBinding?.etPhone?.text?.toString()?.trim()
                if (name.isNullOrEmpty()) {
                    UIUtilsSl.showToastSafeM(mViewModel, "请填写提货人姓名")
                    "请填写提货人姓名"
                } else if (phone.isNullOrEmpty()) {
                    UIUtilsSl.showToastSafeM(mViewModel, "请填写提货人手机号")
                    "请填写提货人手机号"
                } else {
                    // address_id comes from the latest checkOutM emission and can be null when the
                    // order has no address.
                    mViewModel.saveThr(mViewModel.address_id, name, phone)
                    null
                }
            }, "", "保存", 0).setShowView(thrViewBinding?.root)
        }

        // A disabled check icon marks the chosen option. Here the deposit icon is disabled and
        // pay_type becomes "2".
        binding.llJsDj.setOnClickListener {
            binding.ivJsDjCheck.isEnabled = false
            binding.ivJsQkCheck.isEnabled = true
            mViewModel.pay_type = "2"
            // pay_type was just set to "2", so the deposit branch always runs and deposit_price is
            // shown.
            binding.tvYyh.text = UIUtilsSl.formatMidPrice(if (mViewModel.pay_type == "1") {
                mViewModel.checkOutM.value?.order_amount ?: "0"
            } else {
                mViewModel.checkOutM.value?.deposit_price
            }, 12, 14, false)
        }
        binding.llJsQk.setOnClickListener {
            binding.ivJsDjCheck.isEnabled = true
            binding.ivJsQkCheck.isEnabled = false
            mViewModel.pay_type = "1"
            // pay_type was just set to "1", so order_amount is shown, or "0" when it is null.
            binding.tvYyh.text = UIUtilsSl.formatMidPrice(if (mViewModel.pay_type == "1") {
                mViewModel.checkOutM.value?.order_amount ?: "0"
            } else {
                mViewModel.checkOutM.value?.deposit_price
            }, 12, 14, false)
        }
        // Only reachable in normal checkout, because tvOk is hidden otherwise. The remark is
        // copied in before submitting.
        binding.tvOk.setOnClickListener {
            mViewModel.remarks = binding.dstDdbz.dealerText
            mViewModel.submitOrder()
        }

        // 添加文本变化监听
        binding.etPay.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only acts when paying for a customer. Empty input shows "0.00", and input "12.5" is
            // passed to formatMidPrice as "12.5".
            override fun afterTextChanged(s: Editable?) {
                // 仅在代付模式下执行
                if (!user_info_id.isNullOrEmpty()) {
                    binding.tvYyh.text = UIUtilsSl.formatMidPrice(if (binding.etPay.text.isEmpty()) {
                        "0.00"
                    } else {
                        binding.etPay.text.toString()
                    }, 12, 14, false)
                }
            }
        })

        // 暂不支付按钮点击监听
        binding.tvDelayPay.setOnClickListenerOnce {
            // Marks the coming orderToPayBeanM emission as a deferred payment.
            isDelayPay = true
            mViewModel.remarks = binding.dstDdbz.dealerText
            mViewModel.submitOrder()
        }

        // 立即支付按钮点击监听
        binding.tvPayNow.setOnClickListenerOnce {
            // Cleared so that a later emission opens the pay page instead of the detail page.
            isDelayPay = false
            mViewModel.remarks = binding.dstDdbz.dealerText
            mViewModel.submitOrder()
        }
    }

    override fun initListener() {
        super.initListener()
        // Mirrors every thrM value into the pickup person field.
        mViewModel.thrM.observe(this) {
            binding.dstThr.dealerText = it
        }
        // Fires for the parsed intent JSON assigned at the end of this method, and for any later
        // emission. Copying pay_type here keeps the click handlers and submitOrder in step with
        // the data.
        mViewModel.checkOutM.observe(this) { data ->
            // 同步更新viewModel中的pay_type
            mViewModel.pay_type = data.pay_type
            
            // 更新UI选中状态
            binding.ivJsQkCheck.isEnabled = data.pay_type != "1"
            // When pay_type is "1", the full-payment icon is disabled (chosen) and the deposit
            // icon is enabled.
            binding.ivJsDjCheck.isEnabled = data.pay_type == "1"
            
            // 更新应付金额，确保使用的是有效的值
            binding.tvYyh.text = UIUtilsSl.formatMidPrice(if (user_info_id.isNullOrEmpty().not()) {
                if (binding.etPay.text.isEmpty()) {
                    "0.00"
                } else {
                    binding.etPay.text.toString()
                }
            } else {
                if (data.pay_type == "1") {
                    data.order_amount ?: "0"
                } else {
                    data.deposit_price
                }
            }, 12, 14, false)
            
            // Kept for saveThr in the pickup dialog.
            mViewModel.address_id = data.address?.address_id
            // 回填提货人信息
            thrViewBinding?.etName?.setText(data.address?.consignee)
            thrViewBinding?.etPhone?.setText(data.address?.tel)
            // Consignee "Li" with a null tel gives "Li " trimmed to "Li". Both null give an empty
            // string.
            binding.dstThr.dealerText = "${data.address?.consignee ?: ""} ${data.address?.tel ?: ""}".trim()
            if (adapterGoods == null) {
                adapterGoods =
                    DefaultRecyclerAdapter.getInstanceLinearLayout(binding.rvGoodsList, object : BaseAdapterInterface<ConfirmGoods, ItemOrderGoodsItemBinding> {
                        override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemOrderGoodsItemBinding {
                            return ItemOrderGoodsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        }

                        override fun setData(
                            itemViewBinding: ItemOrderGoodsItemBinding,
                            item: ConfirmGoods,
                            layoutPosition: Int,
                            itemViewType: Int,
                            helper: BaseViewHolder
                        ) {
                            this@ConfirmOrderActivity.loadImage(item.goods_thumbnail, itemViewBinding.ivGoodsItem, CenterCrop())
                            itemViewBinding.tvGoodsItem.text = item.goods_name
                            itemViewBinding.tvGoodsUnit.text = item.sku_name
                            itemViewBinding.tvGoodsNum.text = "x${item.goods_number}"
                            // A null sale_price is shown as "0".
                            itemViewBinding.tvGoodsPrice.text = UIUtilsSl.formatMidPrice(item.sale_price ?: "0", 12, 14)
                        }
                    }, fengeId = R.drawable.fenge_line_2)
            }
            // Replaces the whole list on every emission.
            adapterGoods?.setList(data.goods_list)
            // The total always shows order_amount, whichever pay_type is chosen.
            binding.tvHj.text = UIUtilsSl.formatPrice(data.order_amount ?: "0")
        }
        // An emission with a null order_id does nothing, and the screen stays open.
        mViewModel.orderToPayBeanM.observe(this) { payMsg ->
            val orderId = payMsg.order_id
            if (orderId != null) {
                if (user_info_id.isNullOrEmpty().not()) {
                    if (isDelayPay) {
                        // 如果是点击了暂不支付按钮，跳转到订单详情页
                        OrderDetailActivity.goHere(orderId)
                    } else {
                        // 否则正常跳转到支付页面
                        // 直接从binding中获取支付金额，确保与用户输入一致
                        val depositPrice = if (binding.etPay.text.isEmpty()) {
                            "0.00"
                        } else {
                            // Reads the amount field when the result arrives, not when submit was
                            // pressed, so edits made in between are what gets passed on.
                            binding.etPay.text.toString()
                        }
                        OrderToPayActivity.goHere(orderId, depositPrice)
                    }
                } else {
                    OrderToPayActivity.goHere(orderId)
                }
                // Closes this screen after either navigation, so back does not return to the
                // submitted order.
                finish()
            }
        }
        // 使用.value给MutableLiveData动态赋值
        mViewModel.checkOutM.value = GsonUtils.fromJson(intent.getStringExtra("jsonStr"), ConfirmOrder::class.java)
    }

    /**
     * Supplies the base activity with a fixed prompt asking whether to leave the order page.
     */
    override val baseBackString: String? get() {
        return "确定离开订单页吗？"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pickup dialog binding together with the activity.
        thrViewBinding = null
    }
}
