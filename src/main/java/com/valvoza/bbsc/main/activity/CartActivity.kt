/*
 * Shows the shopping cart as a multi-type list that holds the activity info, the valid cart goods
 * and one gift group, with a footer listing invalid goods. Each resume calls getCartList, and the
 * cartBeanM observer then rebuilds mainList, drops back to non-edit mode and recomputes counts and
 * totals. tvEdit switches between two modes. In checkout mode, is_choose changes go to the view
 * model. In edit mode, is_del_choose stays local and tvOk deletes the marked goods. Gift rows are
 * skipped by select-all, counting, deletion and checkout.
 */
package com.valvoza.bbsc.main.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.isLoginTo
import com.jaldabex.library.base.setTextNameAndSpec
import com.valvoza.bbsc.R
import com.valvoza.bbsc.bean.CartGoodsBean
import com.valvoza.bbsc.databinding.FootSxCartBinding
import com.valvoza.bbsc.databinding.ItemSxCartBinding
import com.valvoza.bbsc.main.showShop
import com.valvoza.bbsc.viewmodel.CartViewModel
import com.valvoza.uilibrary.databinding.ActivityCartBinding
import com.valvoza.uilibrary.databinding.ItemCartBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerMultiAdapter
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.extensions.setOnClickListenerOnce
import tools.shenle.slbaseandroid.baseall.extensions.setTextWith0Visible
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.BaseMessageDialog
import tools.shenle.slbaseandroid.view.LoadingLayout

/**
 * 购物车
 */
class CartActivity : BaseMVVMActivity<CartViewModel, ActivityCartBinding>(),
    MultiplesStatusViewInterface {
    /**
     * checkNum counts chosen non-gift rows in checkout mode and checkDelNum counts rows marked for
     * deletion in edit mode; computeAllChecked refreshes them and tvOk shows them.
     */
    var checkNum = 0
    var checkDelNum = 0
    override val mViewModel: CartViewModel by viewModel()

    override fun initView() {
        super.initView()
        initMainAdapter()
    }

    /**
     * The previous dialog is passed back into showMsgTC and the returned one is stored here.
     */
    var delTc: BaseMessageDialog? = null
    var adapter: DefaultRecyclerMultiAdapter<Any, ViewBinding>? = null
    var footSxAdapter: DefaultRecyclerAdapter<CartGoodsBean, ItemSxCartBinding>? = null
    private fun initMainAdapter() {
        adapter=DefaultRecyclerAdapter.getInstanceMultiLinearLayout(binding.rvBaseRecycleview!!,
            CartItemAdapter(this),CartItemClickListener(),R.drawable.fenge_line_10_tran) { CartMultiAdapterConfigurer(it) }
        // initFootAdapter sets a property on adapter, so it must run after adapter is assigned.
        initFootAdapter()
    }

    private fun initFootAdapter() {
        // Lets the invalid-goods footer show even when the main list is empty, as for a cart
        // holding only invalid goods.
        adapter?.footerWithEmptyEnable = true
        // Inflated once with no parent; the observer attaches its root as a footer after each
        // load.
        footSxCartBinding = FootSxCartBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FootSxCartBinding
        footSxCartBinding!!.tvSxClear.setOnClickListener {
            // Clears the invalid goods by passing a null cart id and 1 instead of a list of ids.
            mViewModel.delCartGoods(null, 1)
        }
        footSxAdapter = DefaultRecyclerAdapter.getInstanceLinearLayout(footSxCartBinding!!.rvSxRecycleview,object :
            BaseAdapterInterface<CartGoodsBean, ItemSxCartBinding> {
            override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemSxCartBinding {
                return ItemSxCartBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemSxCartBinding
            }

            override fun setData(
                itemViewBinding: ItemSxCartBinding,
                item: CartGoodsBean,
                layoutPosition: Int,
                itemViewType: Int,
                helper: BaseViewHolder,
            ) {
                // The width handed to setTextNameAndSpec is the screen width minus 168dp.
                val itemW = UIUtilsSl.getScreenWidth() - UIUtilsSl.dip2px(168)
                setTextNameAndSpec(
                    itemW,
                    itemViewBinding.tvGoodsItem,
                    item.goods_name!!,
                    item.sku_name!!
                )
                this@CartActivity.loadImage(
                    item.goods_thumbnail,
                    itemViewBinding.ivGoodsItem,
                    CenterCrop()
                )
                itemViewBinding.tvGoodsSn.text=("规格 "+item.sku_name+"/"+item.unit_name)

                // Finds the name of the unit whose unit_id matches the item's. It stays empty if
                // the unit list is null or nothing matches.
                var unitName = ""
                for (unit in item.unit ?: emptyList()) {
                    if (unit.unit_id == item.unit_id) {
                        unitName = unit.unit_name!!
                        break
                    }
                }
                itemViewBinding.tvGoodsDesc.text = unitName
                itemViewBinding.tvGoodsState.text = item.invalid_name
                itemViewBinding.tvGoodsNum.text = "x ${item.goods_number}"

                //是否售磬
                itemViewBinding.tvGoodsCollect.visibility =
                    if ("已售罄" == item.invalid_name) View.VISIBLE else View.GONE
                // The collect button is shown only when invalid_name is the sold-out text.
                itemViewBinding.tvGoodsCollect.text =
                    if (item.is_collection == 0) "加入收藏夹" else "已加入收藏夹"
                itemViewBinding.tvGoodsCollect.setOnClickListener {
                    // Acts only while the item is not yet collected. The success callback sets
                    // is_collection on the item itself, so a rebind keeps the new label.
                    if (item.is_collection == 0){
                        mViewModel.collectGoods(item.goods_id) {
                            item.is_collection = 1
                            itemViewBinding.tvGoodsCollect.text = "已加入收藏夹"
                        }
                    }
                }
            }
        })
    }

    //数量变化，为0时提示移除
    internal fun changeNumPrice(item: CartGoodsBean, num: Int, layoutPosition: Int) {
        // Does nothing if num equals the current count. When num is 0, a confirmation dialog
        // deletes the row. Any other value is sent to changeCartNum.
        if (item.goods_number != num) {
            if (num == 0) {
                delTc = mContext.showMsgTC(delTc, {
                    mViewModel.delCartGoods(item.cart_id)
                    null
                }, "提示")
                    .setShowDsc("确定要从购物车中移除该商品吗？")
            } else {
                mViewModel.changeCartNum(item.cart_id, num)
            }
        }
    }

    //按限采量、起采量校正购买数量
    internal fun editBuyNum(
        itemViewBinding: ItemCartBinding,
        num: Int,
        item: CartGoodsBean,
        showToast: Boolean = true
    ): Int {
        // A max_volume of 0 means no upper limit. If the limits contradict each other, the current
        // goods_number is returned unchanged. A num of 0 skips every check so changeNumPrice can
        // offer removal.
        if (num != 0 && item.max_volume != 0 && item.max_volume < item.min_volume) {
            if (showToast) {
                this.showToast("系统错误，限采量小于最小购买量")
            }
            return item.goods_number!!
        }
        var newNum = num
        // The caps are checked in order. For example, with min 10 and max 50, an input of 60
        // becomes 50 and an input of 5 becomes 10. A minimum of 0 disables the lower check.
        if (newNum > 99999999) {
            if (showToast) {
                this.showToast("订购数不能大于99999999")
            }
            newNum = 99999999
        } else if (newNum > item.max_volume && item.max_volume != 0) {
            if (showToast) {
                this.showToast("订购数不能大于限采量" + item.max_volume)
            }
            newNum = item.max_volume
        } else if (newNum < item.min_volume && item.min_volume != 0 && newNum != 0) {
            if (showToast) {
                this.showToast("订购数不能小于起采量" + item.min_volume)
            }
            newNum = item.min_volume
        }
        // The add button is disabled once the count reaches max_volume or 99999999. For example,
        // at 50 with a max of 50 it is disabled.
        itemViewBinding.ivItemAdd.isEnabled =
            (item.max_volume == 0 || newNum < item.max_volume) && newNum < 99999999
        return newNum
    }

    /**
     * Reused for each load: it is cleared and then refilled in the observer.
     */
    val mainList = ArrayList<Any>()
    /**
     * When false, the cbAll listener skips its bulk update once and then resets this to true.
     */
    var isAllClick = true
    //检查是否全选
    internal fun isCheckAll() {
        val allChecked = computeAllChecked()
        kotlin.run {
            // Writes cbAll only when its state differs. isAllClick is cleared first so this
            // programmatic change does not re-select every row.
            if (binding.cbAll.isChecked != allChecked) {
                isAllClick = false
                binding.cbAll.isChecked = allChecked
            }
        }
    }

    //计算是否全选
    private fun computeAllChecked(): Boolean {
        // Only the counter for the current mode is reset; the other keeps its last value for the
        // mode switch in tvEdit.
        if (!mViewModel.isEdit) {
            checkNum = 0
        } else {
            checkDelNum = 0
        }
        // Starts as true, so a list with no non-gift rows counts as all selected.
        var is_all = true
        adapter?.data?.forEach {
            if (it is CartGoodsBean) {
                // A null is_gift counts as a normal item.
                if (it.is_gift ?: 0 == 0) {//不是赠品 判断业务
                    if (mViewModel.isEdit) {
                        if (it.is_del_choose) {//选中 统计
                            checkDelNum++
                        } else {//未选中
                            is_all = false
                        }
                    } else {
                        if (it.is_choose == 1) {//选中 统计
                            checkNum++
                        } else {//未选中
                            is_all = false
                        }
                    }
                }
            }
        }
        // For example, three normal rows with two chosen in checkout mode give checkNum 2, a
        // return of false and the label "去结算(2)".
        LogUtils.d("isCheckAll,checkDelNum=$checkDelNum")
        if (mViewModel.isEdit) {
            binding.tvOk.text = "删除(${checkDelNum})"
        } else {
            binding.tvOk.text = "去结算(${checkNum})"
        }
        return is_all
    }

    override fun initListener() {
        super.initListener()
        // On a user click, the new state b is applied to every non-gift row. In checkout mode the
        // cart ids are joined with commas, such as "3,7", and sent to changeCheck. In edit mode
        // only the local flags change, so the counts are recomputed and the list redrawn here.
        binding.cbAll.addOnCheckedChangeListener { compoundButton, b ->
            if (isAllClick) {
                var ids = ""
                adapter?.data?.forEach {
                    if (it is CartGoodsBean) {
                        if (it.is_gift ?: 0 == 0) {//不是赠品 判断业务
                            if (mViewModel.isEdit) {//编辑状态只改删除选中
                                it.is_del_choose = b
                            } else {
                                if (ids.isNotEmpty()) ids += ","
                                ids += it.cart_id
                                it.is_choose = if (b) 1 else 0
                            }
                        }
                    }
                }
                if (mViewModel.isEdit) {//计算选中数量 刷新
                    computeAllChecked()
                    adapter?.notifyDataSetChanged()
                } else {//对非编辑状态的购物车 进行批量处理
                    mViewModel.changeCheck(ids, b)
                }
            }
            // Reset on every call so the next user click is handled again.
            isAllClick = true
        }

        binding.tvEdit.setOnClickListener {
            if (mViewModel.isEdit) {//是编辑的状态，改为保存的状态
                mViewModel.isEdit = false
                binding.llZj.visibility = View.VISIBLE
                binding.tvEdit.text = "编辑"
                binding.tvEdit.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
                binding.tvOk.text = "去结算(${checkNum})"
                adapter?.notifyDataSetChanged()
            } else {
                mViewModel.isEdit = true
                binding.llZj.visibility = View.GONE
                binding.tvEdit.text = "保存"
                binding.tvEdit.setTextColor(UIUtilsSl.getColor(R.color.main))
                binding.tvOk.text = "删除(${checkDelNum})"
                adapter?.notifyDataSetChanged()
            }
            // Recounts for the mode just entered and syncs cbAll to it.
            isCheckAll()
        }

        binding.multipleStatusView.setEmptyClickListener {
           showShop()
        }


        binding.tvOk.setOnClickListenerOnce {
            if (mViewModel.isEdit) {//删除
                // Collects the ids of non-gift rows marked for deletion, joined with commas. At
                // least one is needed before the confirmation dialog opens.
                var ids = ""
                adapter?.data?.forEach {
                    if (it is CartGoodsBean) {
                        if (it.is_gift ?: 0 == 0 && it.is_del_choose) {
                            if (ids.isNotEmpty()) ids += ","
                            ids += it.cart_id
                        }
                    }
                }
                if (ids.isEmpty()){
                    showToast("至少选择一个商品")
                    return@setOnClickListenerOnce
                }
                delTc = mContext.showMsgTC(delTc, { mViewModel.delCartGoods(ids) }, "提示")
                    .setShowDsc("确定要从购物车中移除该商品吗？")

            } else {//去结算
                // Collects the chosen non-gift cart ids and sends them to checkout as a JSON array
                // string, such as ["3","7"].
                val xhs = ArrayList<String>()
                adapter?.data?.forEach {
                    if (it is CartGoodsBean) {
                        if (it.is_gift ?: 0 == 0) {//不是赠品 判断业务
                            if (it.is_choose == 1) {//选中 统计
                                xhs.add(it.cart_id!!)
                            }
                        }
                    }
                }
                if (xhs.isEmpty()) {
                    showToast("至少选择一个商品！")
                } else {
                    mViewModel.checkout(GsonUtils.toJson(xhs))
                }
            }
        }

        mViewModel.cartBeanM.observe(this) {
            // Footers are removed first so that each load adds the invalid-goods footer at most
            // once.
            adapter?.removeAllFooterView()

            mainList.clear()
            // The bottom bar is shown when valid goods exist. The empty state appears only when
            // both the valid and the invalid lists are empty.
            if (!it?.cart_list.isNullOrEmpty()) {
                binding.rlBottom.visibility = View.VISIBLE
            }else if(it?.cart_list_invalid.isNullOrEmpty()){
                showEmpty(LoadState.Empty())
            }
            if (it != null && !(it.cart_list.isNullOrEmpty() && it.cart_list_invalid.isNullOrEmpty())) {
                // Rows are ordered as the activity info, then the goods, then the whole gift list
                // as one element.
                it.order_act_info?.let { actInfo ->
                    mainList.add(actInfo)
                }
                if (!it.cart_list.isNullOrEmpty()) {
                    mainList.addAll(it.cart_list!!)
                }
                if (!it.order_gift_goods.isNullOrEmpty()) {
                    mainList.add(it.order_gift_goods!!)
                }

                adapter?.setList(mainList)
                // ifEmpty turns an empty invalid list into null, so the footer is added only when
                // invalid goods exist.
                it.cart_list_invalid?.ifEmpty { null }?.let {
                    footSxCartBinding?.tvSxName?.text = ("失效商品" + it.size + "件")
                    adapter?.addFooterView(footSxCartBinding!!.root)
                    footSxAdapter?.setList(it)
                }

                // Each load leaves edit mode and recounts before the labels are reset.
                mViewModel.isEdit = false
                isCheckAll()
                binding.tvEdit.text = "编辑"
                binding.tvEdit.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
                binding.tvOk.text = "去结算(${checkNum})"
                binding.llZj.visibility = View.VISIBLE
                // A missing order_amount is shown as "0".
                binding.tvZj.text = UIUtilsSl.formatMidPrice(it.order_amount ?: "0",12)
                binding.tvYyh.setTextWith0Visible(
                    it.discount_amount,
                   "已优惠：" + UIUtilsSl.formatPrice(it.discount_amount ?: "0"))
                // Pushes cart_number into MainActivity's cartNumM; an empty cart pushes 0 below.
                MainActivity.mainActivity?.mViewModel?.cartNumM?.value=it.cart_number
            } else {
                MainActivity.mainActivity?.mViewModel?.cartNumM?.value=0
                adapter?.setList(null)
            }
        }
        // Checkout results are handed to ConfirmOrderLambda.
        mViewModel.checkOutM.observe(this) { ConfirmOrderLambda(it) }
    }

    override val multiplesStatusView: LoadingLayout get() {
        return binding.multipleStatusView
    }

    override val refreshView: SmartRefreshLayout get() {
        return binding.srlBaseRecycleview
    }

    override fun onRefresh() {
        mViewModel.getCartList()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cart on every resume, including the first, so initView does not load it.
        onRefresh()
    }

    companion object{
        //此处，判断用户是否登录，不登陆 不能进入购物车
        fun goHere(){
            // Returns without opening the cart when isLoginTo returns false.
            if (!isLoginTo()) return
            UIUtilsSl.startActivity(CartActivity::class.java)
        }

    }


    override val binding: ActivityCartBinding by lazy {
        // Inflates the layout through the generated static inflate method, called by reflection.
        ActivityCartBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCartBinding
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the footer binding so its views are no longer referenced after the activity is
        // destroyed.
        footSxCartBinding=null
    }
    var footSxCartBinding: FootSxCartBinding? = null
}
