/*
 * Runs a cart screen where a manager builds an order for a chosen customer: the customer id from
 * the intent, or one picked later, is held in the view model as user_id. Each resume calls
 * onRefresh, which either shows an empty "add goods" state when no customer is set or asks the
 * view model to load the cart. The cartBeanM observer then fills the main list, the add-goods
 * footer, the invalid-goods footer list and the total. Quantity edits pass through editBuyNum,
 * which clamps the number, and then changeNumPrice, which updates or deletes the line. Checkout
 * sends all cart ids, and the checkOutM result opens the confirm page.
 */
package com.valvoza.bbsc.main.activity

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.activity.BaseSelectActivity
import com.jaldabex.library.base.setTextNameAndSpec
import com.valvoza.bbsc.R
import com.valvoza.bbsc.bean.CartGoodsBean
import com.valvoza.bbsc.databinding.FootSxCartBinding
import com.valvoza.bbsc.databinding.ItemSxCartBinding
import com.valvoza.bbsc.viewmodel.CartViewDkModel
import com.valvoza.module.manager.activity.ManagerSelectKhActivity
import com.valvoza.module.manager.bean.ManagerKhBean
import com.valvoza.module.manager.databinding.ActivityCartDkBinding
import com.valvoza.module.manager.databinding.ItemCartDkBinding
import com.valvoza.module.manager.databinding.LayoutToAddGoodsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.extensions.setOnClickListenerOnce
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.baseall.showToastM
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.BaseMessageDialog
import tools.shenle.slbaseandroid.view.LoadingLayout

/**
 * 代客下单
 */
class DkxdActivity : BaseMVVMActivity<CartViewDkModel, ActivityCartDkBinding>(), MultiplesStatusViewInterface {
    /**
     * The Koin view model gets the "user_info_id" extra as its parameter; it may be null, in which
     * case onRefresh loads nothing until a customer is picked.
     */
    override val mViewModel: CartViewDkModel by viewModel {
        parametersOf(
                intent.getStringExtra("user_info_id")
        )
    }
    override val binding: ActivityCartDkBinding by lazy {
        ActivityCartDkBinding.inflate(layoutInflater)
    }

    var adapter: DefaultRecyclerAdapter<CartGoodsBean, ItemCartDkBinding>? = null
    override val multiplesStatusView: LoadingLayout get() {
        return binding.multipleStatusView
    }

    override val refreshView: SmartRefreshLayout get() {
        return binding.srlBaseRecycleview
    }

    override fun initView() {
        super.initView()
        // The picker receives the current user_id, and its result is handled by
        // requestCompanyNameLauncher.
        binding.dstKh.dealerText = intent.getStringExtra("showInfo")
        binding.dstKh.setOnClickListener {
            ManagerSelectKhActivity.goHere(requestCompanyNameLauncher, mViewModel.user_id)
        }
        initMainAdapter()
    }

    private fun initMainAdapter() {
        // Builds the main cart list; every row wires add, cut, manual entry and long-press delete
        // to the view model.
        adapter = DefaultRecyclerAdapter.getInstanceLinearLayout(binding.rvBaseRecycleview, object : BaseAdapterInterface<CartGoodsBean, ItemCartDkBinding> {
            // One dialog object is shared by all rows: showMsgTC is handed the previous instance,
            // and the live text check writes its errors into it.
            var numEditTc: BaseMessageDialog? = null

            override fun setData(itemViewBinding: ItemCartDkBinding, item: CartGoodsBean, position: Int, itemViewType: Int, helper: BaseViewHolder) {
                itemViewBinding.llEditNum.visibility = View.VISIBLE
                itemViewBinding.root.setOnLongClickListener {
                    showMsgTC(mContext as Activity, null, {
                        mViewModel.delCartGoods(item.cart_id)
                        null
                    }, "提示").setShowDsc("确定要从购物车中移除该商品吗？")
                    true
                }
                itemViewBinding.ivItemAdd.setOnClickListener {
                    // Text that is empty or not a number counts as 0, so pressing add then asks
                    // for 1.
                    val buyNum = try {
                        itemViewBinding.etItemNum.text.toString().toInt()
                    } catch (e: java.lang.Exception) {
                        0
                    }
                    // The toast flag is (goods_number ?: 0) > 0, because elvis binds tighter than
                    // the comparison. Example: goods_number 5 and max_volume 5: 6 is clamped back
                    // to 5, the toast shows, and changeNumPrice sends nothing because the number
                    // did not change.
                    val newNum = editBuyNum(itemViewBinding, buyNum + 1, item, item.goods_number ?: 0 > 0)
                    itemViewBinding.etItemNum.setText(newNum.toString())
                    changeNumPrice(item, newNum, position)
                }
                itemViewBinding.ivItemCut.setOnClickListener {
                    val buyNum = try {
                        itemViewBinding.etItemNum.text.toString().toInt()
                    } catch (e: java.lang.Exception) {
                        0
                    }
                    // Going below min_volume jumps to 0 instead of stopping at the minimum.
                    // Example: min 10 with the field at 10 gives 9 < 10, so 0, which
                    // changeNumPrice turns into a delete prompt.
                    val buyNum2 = if (buyNum - 1 < item.min_volume) {
                        0
                    } else {
                        buyNum - 1
                    }
                    val newNum = editBuyNum(itemViewBinding, buyNum2, item, item.goods_number ?: 0 > 0)
                    // The field is not rewritten for 0, so it keeps the old number if the delete
                    // prompt is cancelled.
                    if (newNum != 0) {
                        itemViewBinding.etItemNum.setText(newNum.toString())
                    }
                    changeNumPrice(item, newNum, position)
                }
                itemViewBinding.etItemNum.setOnClickListener {
                    numEditTc = showMsgTC(mContext as Activity, numEditTc, {
                        // Unparsable or empty input becomes 0; that skips the limit checks below
                        // and leads to the delete prompt.
                        val newNum2 = try {
                            it.toInt()
                        } catch (e: java.lang.Exception) {
                            0
                        }
                        if (newNum2 != 0) {
                            // Each broken rule returns its message from the callback instead of
                            // applying the number; a null return marks the input as accepted. A
                            // max_volume or min_volume of 0 disables that limit.
                            if (item.max_volume != 0 && item.max_volume < item.min_volume) {
                                return@showMsgTC "系统错误，限采量小于最小购买量"
                            }
                            if (newNum2 > item.max_volume && item.max_volume != 0) {
                                return@showMsgTC "订购数不能大于限采量${item.max_volume}"
                            }
                            if (newNum2 < item.min_volume && item.min_volume != 0 && newNum2 != 0) {
                                return@showMsgTC "订购数不能小于起采量${item.min_volume}"
                            }
                        }

                        // editBuyNum still clamps values that passed the checks, such as anything
                        // above 99999999.
                        val newNum = editBuyNum(itemViewBinding, newNum2, item, item.goods_number ?: 0 > 0)
                        itemViewBinding.etItemNum.setText(newNum.toString())
                        changeNumPrice(item, newNum, position)
                        null
                    }, "输入数量").setShowDscEdit("输入订购数", "${item.goods_number}", InputType.TYPE_CLASS_NUMBER, onTextChange = {
                        val newNum2 = try {
                            it.toString().toInt()
                        } catch (e: java.lang.Exception) {
                            0
                        }
                        if (newNum2 != 0 && item.max_volume != 0 && item.max_volume < item.min_volume) {
                            // Runs on every keystroke with the same three rules as the confirm
                            // callback; passing null clears the shown error.
                            numEditTc?.setEditErrTs("系统错误，限采量小于最小购买量${item.min_volume}")
                        } else if (newNum2 > item.max_volume && item.max_volume != 0) {
                            numEditTc?.setEditErrTs("订购数不能大于限采量${item.max_volume}")
                        } else if (newNum2 < item.min_volume && item.min_volume != 0 && newNum2 != 0) {
                            numEditTc?.setEditErrTs("订购数不能小于起采量${item.min_volume}")
                        } else {
                            numEditTc?.setEditErrTs(null)
                        }
                    })
                }
                this@DkxdActivity.loadImage(item.goods_thumbnail, itemViewBinding.ivGoodsItem, CenterCrop(), false)
                itemViewBinding.tvGoodsItem.text = item.goods_name
                itemViewBinding.tvGoodsSn.text = "规格 "+item.sku_name + "/" + item.unit_name
                itemViewBinding.etItemNum.setText("${item.goods_number}")
                // goods_number must be non-null, or binding throws; a null sale_price shows as 0.
                itemViewBinding.tvPrice.text = UIUtilsSl.formatMidPrice(item.sale_price ?: "0", 12)
                // Runs quietly to set the add button's enabled state for this row; the returned
                // number is ignored.
                editBuyNum(itemViewBinding, item.goods_number!!, item, false)
            }

            override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemCartDkBinding {
                return ItemCartDkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

        }, DefaultRecyclerAdapter.OnItemClick { item, _, _, _ ->
            item.goods_id?.let {
                // Rows without a goods_id do not open the detail page.
                GoodsDetailActivity.goHere(it)
            }
        }, R.drawable.fenge_line_2)
        // The footers are built only after the adapter exists, since initFootAdapter sets a flag
        // on it. Removing the old footers first stops duplicates; the add-goods footer sits above
        // the invalid-goods footer.
        initFootAdapter()
        adapter?.removeAllFooterView()
        toAddCartBinding?.root?.let {
            adapter?.addFooterView(it)
        }
        adapter?.addFooterView(footSxCartBinding!!.root)
    }

    /**
     * Reused for the delete prompt shown when a quantity drops to 0.
     */
    var delTc: BaseMessageDialog? = null
    /**
     * Returns the clamped quantity and updates the add button. Example: min 10, max 50: 60 gives
     * 50 and disables add, because 50 is not below 50; 3 gives 10; 0 stays 0.
     */
    fun editBuyNum(itemViewBinding: ItemCartDkBinding, buyNum: Int, item: CartGoodsBean, showToast: Boolean = true): Int {
        var new = buyNum
        // If the limits are inverted, the current cart quantity is returned unchanged and the add
        // button is left as it was.
        if (buyNum != 0 && item.max_volume != 0 && item.max_volume < item.min_volume) {
            if (showToast) showToast("系统错误，限采量小于最小购买量")
            new = item.goods_number!!
            return new
        }
        when {
            // The hard cap is tested before max_volume, so it wins even when no limit is set.
            buyNum > 99999999 -> {
                if (showToast) showToast("订购数不能大于99999999")
                new = 99999999
            }
            buyNum > item.max_volume && item.max_volume != 0 -> {
                if (showToast) showToast("订购数不能大于限采量" + item.max_volume)
                new = item.max_volume
            }
            buyNum < item.min_volume && item.min_volume != 0 && buyNum != 0 -> {
                if (showToast) showToast("订购数不能小于起采量" + item.min_volume)
                new = item.min_volume
            }
        }
        // Add stays enabled only while the result is below max_volume (when set) and below the
        // hard cap.
        itemViewBinding.ivItemAdd.isEnabled = ((item.max_volume == 0 || (new < item.max_volume)) && new < 99999999)
        return new
    }

    fun changeNumPrice(item: CartGoodsBean, it: Int, position: Int) {
        // An unchanged number sends nothing. 0 asks for confirmation before deleting, and any
        // other value goes to changeCartNum.
        if (item.goods_number != it) {
            if (it == 0) {
                delTc = showMsgTC(mContext as Activity, delTc, {
                    mViewModel.delCartGoods(item.cart_id)
                    null
                }, "提示").setShowDsc("确定要从购物车中移除该商品吗？")
            } else {
                mViewModel.changeCartNum(item.cart_id, it)
            }
        }
    }

    /**
     * Both footer bindings are created in initFootAdapter and are null before it runs.
     */
    var footSxCartBinding: FootSxCartBinding? = null
    var footSxAdapter: DefaultRecyclerAdapter<CartGoodsBean, ItemSxCartBinding>? = null

    var toAddCartBinding: LayoutToAddGoodsBinding? = null
    private fun initFootAdapter() {
        // Footers stay visible when the main list is empty, so the add-goods prompt shows for an
        // empty cart.
        adapter?.footerWithEmptyEnable = true
        toAddCartBinding = LayoutToAddGoodsBinding.inflate(layoutInflater)
        toAddCartBinding!!.llToAdd.setOnClickListener {
            // With no customer picked, a toast is shown instead of opening the goods list.
            mViewModel.user_id?.let { it1 -> GoodsListDkActivity.goHere(it1) } ?: mViewModel.showToastM("请选择客户后再操作")
        }

        footSxCartBinding = FootSxCartBinding.inflate(layoutInflater)
        footSxCartBinding!!.tvSxClear.setOnClickListener {
            // Passes no cart id and a second argument of 1 to delCartGoods.
            mViewModel.delCartGoods(null, 1)
        }
        //失效列表
        footSxAdapter = DefaultRecyclerAdapter.getInstanceLinearLayout(footSxCartBinding!!.rvSxRecycleview, object : BaseAdapterInterface<CartGoodsBean, ItemSxCartBinding> {
            override fun setData(itemViewBinding: ItemSxCartBinding, item: CartGoodsBean, position: Int, itemViewType: Int, helper: BaseViewHolder) {
                // The name and spec text gets the screen width minus 168dp.
                val wn = UIUtilsSl.getScreenWidth() - UIUtilsSl.dip2px(168)
                setTextNameAndSpec(wn, itemViewBinding.tvGoodsItem, item.goods_name!!, item.sku_name!!)
                this@DkxdActivity.loadImage(item.goods_thumbnail, itemViewBinding.ivGoodsItem, CenterCrop(), false)
                itemViewBinding.tvGoodsSn.text = "规格 "+item.sku_name + "/" + item.unit_name
                // Shows the name of the unit whose unit_id matches the item's, or an empty string
                // when there is no match or no unit list.
                itemViewBinding.tvGoodsDesc.text = item.unit?.firstOrNull { it.unit_id == item.unit_id }?.let { it.unit_name!! } ?: ""
                itemViewBinding.tvGoodsState.text = item.invalid_name
                itemViewBinding.tvGoodsNum.text = "x " + item.goods_number
                //仅当已售罄时可点击收藏
                itemViewBinding.tvGoodsCollect.visibility = if ("已售罄" == item.invalid_name) View.VISIBLE else View.GONE
                itemViewBinding.tvGoodsCollect.text = if (item.is_collection == 0) {
                    "加入收藏夹"
                } else {
                    "已加入收藏夹"
                }

                // Collecting is only tried when the item is not yet collected; the success
                // callback updates the item and the label in place without reloading the list.
                itemViewBinding.tvGoodsCollect.setOnClickListener {
                    if (item.is_collection == 0) {
                        mViewModel.collectGoods(item.goods_id) {
                            item.is_collection = 1
                            itemViewBinding.tvGoodsCollect.text = "已加入收藏夹"
                        }
                    }
                }
            }

            override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemSxCartBinding {
                return ItemSxCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

        })
    }

    override fun initListener() {
        super.initListener()
        binding.tvOk.setOnClickListenerOnce {
            // Collects the cart_id of every main-list row, but not of invalid items, and sends
            // them as a JSON array. A null cart_id throws here.
            val list = arrayListOf<String>()
            adapter?.data?.forEach {
                list.add(it.cart_id!!)
            }
            mViewModel.checkout(GsonUtils.toJson(list))
        }
        mViewModel.cartBeanM.observe(this) {
            // A null or empty cart hides the bottom bar and shows the empty prompt.
            binding.rlBottom.visibility = if (it?.cart_list.isNullOrEmpty()) View.GONE else View.VISIBLE
            adapter?.setList(it?.cart_list)
            toAddCartBinding?.tvToAdd0?.visibility = if (it?.cart_list.isNullOrEmpty()) View.VISIBLE else View.GONE
            toAddCartBinding?.tvToAdd1?.text = if (it?.cart_list?.isNotEmpty() == true) "继续添加商品>>" else "去添加>>"
            // The invalid footer is hidden first and shown again only for a non-empty invalid
            // list, so it disappears once that list becomes empty.
            footSxCartBinding?.root?.visibility = View.GONE
            it?.cart_list_invalid?.takeIf { list -> list.isNotEmpty() }?.apply {
                footSxCartBinding?.root?.visibility = View.VISIBLE
                footSxCartBinding?.tvSxName?.text = "失效商品" + size + "件"
                footSxAdapter?.setList(this)
            }
            // The total comes from order_amount, with "0" when it is missing.
            binding.tvZj.text = UIUtilsSl.formatMidPrice(it?.order_amount
                ?: "0", 12)
        }
        mViewModel.checkOutM.observe(this) {
            // The checkout result is passed on as JSON together with the current customer id.
            ConfirmOrderActivity.goHere(GsonUtils.toJson(it), mViewModel.user_id)
        }
    }

    override fun onRefresh() {
        // Marks loading as successful first, so the status layout shows content even when no
        // request is made.
        mViewModel.loadState.value = LoadState.Success()
        // Without a customer, the same empty state the observer uses for an empty cart is set by
        // hand.
        if (mViewModel.user_id == null) {
            footSxCartBinding?.root?.visibility = View.GONE
            toAddCartBinding?.root?.visibility = View.VISIBLE
            toAddCartBinding?.tvToAdd0?.visibility = View.VISIBLE
            binding.rlBottom.visibility = View.GONE
            toAddCartBinding?.tvToAdd1?.text = "去添加>>"
        } else {
            mViewModel.getCartList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads the cart after returning from the goods list, the
        // detail page or the customer picker.
        onRefresh()
    }

    private val requestCompanyNameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A result that cannot be parsed is ignored. A parsed one replaces user_id and the
            // shown customer text; the onResume that follows then loads that customer's cart.
            GsonUtils.fromJson(result.data?.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME), ManagerKhBean::class.java)?.let {
                mViewModel.user_id = it.user_info_id
                binding.dstKh.dealerText = it.user_name + " " + it.tel
            }
        }
    }

    companion object {
        const val ORDER_FORM_DKXD = "2"
        fun goHere(
                user_info_id: String? = null,
                showInfo: String? = null,
        ) {
            // Both values go into the bundle even when null, and getStringExtra then returns null
            // for them.
            UIUtilsSl.startActivity(DkxdActivity::class.java, bundleOf("user_info_id" to user_info_id, "showInfo" to showInfo))
        }

        fun goHere(bundle: Bundle? = null) {
            // The bundle is passed as is, so it must use the same "user_info_id" and "showInfo"
            // keys to be read.
            UIUtilsSl.startActivity(DkxdActivity::class.java, bundle)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        footSxCartBinding = null
    }
}
