/*
 * Shows one order's details and the actions allowed on it. Order and log ids come from the
 * launching intent and go into the view model; onRefresh fetches the detail, and the
 * orderDetailBeanM observer rebinds every label and button whenever a new value arrives. Refresh
 * runs once at the end of initListener and again on three LiveEventBus events. Most click handlers
 * read the latest cached detail value, so they do nothing until a load has produced one. The
 * visibility of each action follows from order_status, pay_status, shipping_status and the
 * after-sales and comment flags.
 */
package com.valvoza.bbsc.main.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.inteface.AddCartGoodsBean
import com.jaldabex.library.base.inteface.GoodsImgInterface
import com.jaldabex.library.base.bean.ConfirmGoods
import com.valvoza.bbsc.main.holder.OrderGoodsListHolder
import com.valvoza.bbsc.main.holder.OrderStatePopHolder
import com.valvoza.bbsc.viewmodel.OrderDetailViewModel
import com.valvoza.uilibrary.bean.OrderDetailBean
import com.valvoza.uilibrary.bean.OrderStep
import com.valvoza.uilibrary.databinding.ActivityOrderDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.extensions.setOnClickListenerOnce
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.BaseMessageDialog
import tools.shenle.slbaseandroid.view.LoadingLayout

class OrderDetailActivity : BaseMVVMActivity<OrderDetailViewModel, ActivityOrderDetailBinding>(),
    MultiplesStatusViewInterface{

    /**
     * Created in initGoodsRv; its root view is added to flGoodsList once, and its data is replaced
     * on every detail emission.
     */
    private var orderGoodsListHolder: OrderGoodsListHolder? = null
    /**
     * Built on the first tap of llState and reused on later taps.
     */
    private var statePop: OrderStatePopHolder? = null
    /**
     * Kept so that the dialog returned by showMsgTC is passed back into it on the next cancel tap.
     */
    private var messageDialog: BaseMessageDialog? = null

    override val binding by lazy { ActivityOrderDetailBinding.inflate(layoutInflater) }

    /**
     * A missing or non-string extra gives an empty string. goHere stores both ids with putString,
     * so a null argument also ends up empty here.
     */
    val order_id: String by lazy {
        intent?.extras?.get("order_id") as? String ?: ""
    }
    val log_id: String by lazy {
        intent?.extras?.get("log_id") as? String ?: ""
    }

    //各种订单数据状态缓存
    override val mViewModel: OrderDetailViewModel by viewModel{ parametersOf(this.order_id, this.log_id) }

    override fun initView() {
        initGoodsRv()
    }

    private fun initGoodsRv() {
        orderGoodsListHolder = OrderGoodsListHolder(mContext)
        binding.flGoodsList.addView(orderGoodsListHolder!!.getRootView())
        // When order_status is above 3, the goods list screen gets null instead of the items. For
        // example, status 5 passes only the id, while status 2 passes the goods followed by the
        // order gifts.
        binding.flGoodsList.setOnClickListener {
            mViewModel.orderDetailBeanM.value?.let { data ->
                val tmpList = mutableListOf<ConfirmGoods>()
                data.goods?.let {
                    tmpList.addAll(it)
                }
                data.order_gift_goods?.let {
                    tmpList.addAll(it)
                }
                OrderGoodsListActivity.goHere(
                    data.order_id,
                    if ((data.order_status ?: 0) > 3) null else tmpList
                )
            }
        }
    }

    override fun initListener() {
        super.initListener()
        //刷新数据
        LiveEventBus.get("pay_success", String::class.java).observe(this) {
            onRefresh()
        }
        LiveEventBus.get("order_sh_refresh", String::class.java).observe(this) {
            onRefresh()
        }
        //订单状态记录
        binding.llState.setOnClickListener {
            mViewModel.orderDetailBeanM.value?.let {
                if (statePop == null) {
                    statePop = OrderStatePopHolder(mContext)
                }
                // The popup receives a reversed copy of step, so entries appear in the opposite
                // order to the server list.
                statePop!!.setData(it.step?.reversed()?.toMutableList())
                statePop!!.show(it.create_time)
            }
        }
        //付款记录
        binding.dstFkxx.setOnClickListener {
            OrderPayListActivity.goHere(mViewModel.order_id)
        }

        //支付
        binding.tvPay.setOnClickListener {
            // Dealer orders (isDkxd) also forward the amount typed in etPay. An empty field is
            // sent as "0.00", and the text is not otherwise checked here.
            mViewModel.orderDetailBeanM.value?.order_id?.let { order_id ->
                if (!mViewModel.isDkxd) {
                    OrderToPayActivity.goHere(order_id)
                } else {
                    OrderToPayActivity.goHere(
                        order_id,
                        if (binding.etPay.text.isEmpty()) "0.00" else binding.etPay.text.toString()
                    )
                }
            }
        }
        //订单作废
        binding.tvDdzf.setOnClickListenerOnce {
            // The lambda returns a message when the reason is blank and null once destoryOrder has
            // been started. The cancellation therefore only runs with non-blank text.
            messageDialog = showMsgTC(
                mContext as Activity,
                messageDialog,
                { dsc ->
                    if (dsc.isBlank()) {
                        "取消原因不能为空"
                    } else {
                        mViewModel.destoryOrder(dsc)
                        null
                    }
                },
                "是否确定取消此订单？\n如确定取消，请填写取消原因："
            )
                .setShowDscEdit("最多输入60个字", null, null, 2, 60, 3)
                .setTitleGravity(Gravity.CENTER)
        }
        //再来一单
        binding.tvZlyd.setOnClickListenerOnce {
            // Only items whose is_gift is 0 or null are re-added; order-level gifts are skipped.
            // If every item is a gift, addCart still receives an empty list.
            mViewModel.orderDetailBeanM.value?.let { orderData ->
                orderData.goods?.let {
                    val neadAddGoodsList = ArrayList<AddCartGoodsBean>()
                    for(goods in it){
                        if(goods.is_gift ?: 0 == 0){
                            neadAddGoodsList.add(
                                AddCartGoodsBean(goods.goods_id,goods.goods_number,goods.goods_sku_id,
                                    goods.unit_id)
                            )
                        }
                    }
                    mViewModel.addCart(neadAddGoodsList)
                }
            }

        }
        //订单确认收货
        binding.tvQrsh.setOnClickListenerOnce {
            // There is no input to check here, so the callback starts confirmOrder and returns
            // null.
            showMsgTC(mContext as Activity,
                null,
                {
                    mViewModel.confirmOrder()
                    null
                    },
                "您确认已经收到所有产品？")
        }
        //去评价
        binding.tvGoComment.setOnClickListenerOnce {
            OrderNeedCommentListActivity.goHere(order_id)
        }
        // This is the third refresh trigger. It observes through mContext cast to LifecycleOwner.
        LiveEventBus.get("order_refresh", String::class.java).observe(mContext as LifecycleOwner){
            onRefresh()
        }
        //监听数据变化
        mViewModel.orderDetailBeanM.observe(mContext as LifecycleOwner) { data ->
            binding.rlBcsk.visibility =
                if (mViewModel.isDkxd && data.is_after_sales != 1 && !(data.order_status==-1 || (data.order_status?:0) >=3 || data.pay_status==1)) View.VISIBLE else View.GONE
            // rlBcsk (set just above) and tvDdzf (set below) share one condition: not in
            // after-sales, not cancelled (-1), status below 3 and not fully paid. rlBcsk also
            // requires isDkxd. For example, status 2 with pay_status 2 shows both, but status 3
            // hides them.
            binding.tvSn.text = data.order_sn
            binding.tvState.text = data.status_name
            //未付清的订单可作废
            binding.tvDdzf.visibility = if (data.is_after_sales != 1 && !(data.order_status==-1 || (data.order_status?:0) >=3 || data.pay_status==1)) View.VISIBLE else View.GONE
            binding.tvName.text = data.address!!.consignee + "   " + UIUtilsSl.formatPhone(data.address!!.tel!!," ")
            // A null sku or goods count is shown as "0".
            orderGoodsListHolder?.setAllData(
                data.sku_number?: "0",
                data.goods_number ?: "0", getImageGoodsList(data)
            )
            //支付
            binding.dstFkxx.dealerText = data.pay_status_name ?: when (data.pay_status) {
                // This mapping is used only when pay_status_name is null. Codes 0, 1 and 2 get
                // labels; any other code, such as 3, shows the unknown-status text followed by the
                // number.
                0 -> {
                    "待付款"
                }
                1 -> {
                    "已付款"
                }
                2 -> {
                    "部分付款"
                }
                else -> {
                    "未知状态" + data.pay_status
                }
            }
            binding.dstSpje.dealerText = UIUtilsSl.formatPrice(data.goods_amount ?: "0")
            binding.tvDfje.apply {
                // The amount-due line appears only when order_amount is positive, yet it displays
                // order_to_be_paid. Its visibility follows from the text just set.
                text  = if((data.order_amount ?: 0.0) > 0){
                    "待付: " + UIUtilsSl.formatPrice("${data.order_to_be_paid}")
                }else null
                visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            binding.tvYfje.text = "已付: " + UIUtilsSl.formatPrice(data.money_paid ?: "0")

            // Pay is offered for unpaid (0) or partly paid (2) orders unless cancelled. The label
            // reads 去支付 for 0 and 支付尾款 for every other value.
            binding.tvPay.visibility = if ((data.pay_status == 0 || data.pay_status == 2) && data.order_status != -1) {
                View.VISIBLE
            } else View.GONE
            binding.tvPay.text = if (data.pay_status == 0) {
                "去支付"
            } else {
                "支付尾款"
            }
            // The paid amount is hidden while nothing has been paid.
            binding.tvYfje.visibility = if (data.pay_status == 0) View.GONE else View.VISIBLE;
            binding.dtBz.dealerText = data.remarks
            //确认收货
            binding.tvQrsh.visibility = if (data.shipping_status == "2" && data.order_status == 5) View.VISIBLE else View.GONE
            //去评价
            binding.tvGoComment.visibility =
                if(data.order_status == 6 && data.is_comment!=1) {
                    // The comment button is shown only for status 6 when is_comment is not 1.
                    View.VISIBLE
                }else{
                    View.GONE
                }
            //再来一单
            binding.tvZlyd.visibility =
                if (data.order_status == 6 || data.order_status==-1 || data.is_after_sales != 1 && (data.order_status?:0) < 3 && data.pay_status==1) {
                    View.VISIBLE
                }else  View.GONE

            // The dealer marker follows isDkxd only, not the order's state.
            binding.ivDai.visibility = if(!mViewModel.isDkxd) View.GONE else View.VISIBLE
        }
        onRefresh()
    }

    /**
     * Builds the image list in order: the goods, then each item's non-empty gift_goods, then the
     * order gifts. A null goods list skips the item gifts as well.
     */
    private fun getImageGoodsList(data: OrderDetailBean): ArrayList<GoodsImgInterface> {
        var list = ArrayList<GoodsImgInterface>()
        data.goods?.let { goodsList ->
            list.addAll(goodsList)
            goodsList.forEach { goodsBean ->
                goodsBean.gift_goods?.let {
                    if (it.isNotEmpty()) {
                        list.addAll(it)
                    }
                }
            }
        }
        data.order_gift_goods?.let {
            list.addAll(it)
        }
        return list
    }

    companion object {
        /**
         * Both ids go into the bundle even when null; the lazy properties above turn null into an
         * empty string.
         */
        fun goHere(order_id: String?, log_id: String? = null) {
            val bundle = Bundle()
            bundle.putString("order_id", order_id)
            bundle.putString("log_id", log_id)
            UIUtilsSl.startActivity(OrderDetailActivity::class.java, bundle)
        }
    }

    //空页面显示
    override val multiplesStatusView: LoadingLayout get() = binding.multipleStatusView
    /**
     * Only starts the request; the screen updates later through the orderDetailBeanM observer.
     */
    override fun onRefresh() {
        mViewModel.getOrderDetail()
    }
}
