/*
 * Binds each cart row according to its binding class. Goods rows get plus and minus buttons, a
 * quantity-entry dialog, a long-press delete confirmation and a selection checkbox. Promotion
 * header rows and grouped rows fill nested lists. Quantity changes pass through
 * CartActivity.editBuyNum, and its return value is what gets shown and then sent to
 * changeNumPrice. initItemViewBinding picks the binding from the type number set by
 * CartItemTypeDelegate.
 */
package com.valvoza.bbsc.main.activity

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.valvoza.bbsc.bean.CartActInfo
import com.valvoza.bbsc.bean.CartGoodsBean
import com.valvoza.bbsc.databinding.FootSxCartBinding
import com.valvoza.bbsc.databinding.HeadCartMzBinding
import com.valvoza.bbsc.databinding.ItemCartOrderGiftBinding
import com.valvoza.uilibrary.databinding.ItemCartBinding
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.BaseMessageDialog

/**
 * Binds the rows of the cart list in [CartActivity].
 */
class CartItemAdapter(private val cartActivity: CartActivity) :
    BaseAdapterInterface<Any, ViewBinding> {
    /**
     * A single dialog shared by every row. It is handed back into showMsgTC on each tap and
     * replaced with whatever that call returns.
     */
    var numEditTc: BaseMessageDialog? = null

    override fun setData(
        itemViewBinding: ViewBinding,
        item: Any,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        // The branch is chosen by binding class, not item class, and each branch returns early if
        // the item lacks the type it needs. FootSxCartBinding rows match no branch and are not
        // bound here.
        when (itemViewBinding) {
            is ItemCartBinding -> {
                if (item !is CartGoodsBean) return
                // A long press opens a confirmation whose callback is given this item. Returning
                // true consumes the event, so it does not also register as a click.
                itemViewBinding.root.setOnLongClickListener {
                    (cartActivity.mContext as Activity).showMsgTC(
                        null,
                        DelCartItemCallback(cartActivity, item),
                        "提示"
                    ).setShowDsc("确定要从购物车中移除该商品吗？")
                    return@setOnLongClickListener true
                }

                itemViewBinding.ivItemAdd.setOnClickListener {
                    // Text that cannot be parsed counts as 0, so tapping plus on an empty or
                    // non-numeric field gives 1 before editBuyNum sees it.
                    var num = try {
                        itemViewBinding.etItemNum.text.toString().toInt()
                    } catch (e: Exception) {
                        0
                    }
                    num++
                    num = cartActivity.editBuyNum(
                        itemViewBinding,
                        num,
                        item as CartGoodsBean,
                        (item.goods_number ?: 0) > 0
                    )
                    // The field shows editBuyNum's result, which may differ from the incremented
                    // value, and changeNumPrice receives that same number.
                    itemViewBinding.etItemNum.text = num.toString()
                    cartActivity.changeNumPrice(item, num, layoutPosition)
                }

                itemViewBinding.ivItemCut.setOnClickListener {
                    var num = try {
                        itemViewBinding.etItemNum.text.toString().toInt()
                    } catch (e: Exception) {
                        0
                    }
                    // Going below min_volume drops straight to 0. With min_volume 3, a 5 becomes
                    // 4, but a 3 becomes 2 and then 0.
                    num--
                    num = if (num < (item as CartGoodsBean).min_volume) {
                        0
                    } else {
                        num
                    }
                    num = cartActivity.editBuyNum(
                        itemViewBinding,
                        num,
                        item,
                        (item.goods_number ?: 0) > 0
                    )
                    // A result of 0 leaves the old number in the field, yet changeNumPrice is
                    // still called with 0.
                    if (num != 0) {
                        itemViewBinding.etItemNum.text = num.toString()
                    }
                    cartActivity.changeNumPrice(item, num, layoutPosition)
                }
                itemViewBinding.etItemNum.setOnClickListener {
                    // The dialog is prefilled from the bean's goods_number, not from the field's
                    // text. The input callback gets the row binding and position.
                    numEditTc = (cartActivity.mContext as Activity).showMsgTC(
                        numEditTc,
                        CartNumInputCallback(item, cartActivity, itemViewBinding, layoutPosition),
                        "输入数量"
                    )
                        .setShowDscEdit(
                            "输入订购数",
                            (item as CartGoodsBean).goods_number.toString(),
                            2,
                            null,
                            null,
                            null,
                            null,
                            CartNumEditCallback(item, this)
                        )
                }

                // In edit mode the checkbox only sets is_del_choose. Otherwise it sets is_choose
                // to 1 or 0 and reports the change through changeCheck. isCheckAll runs in both
                // cases, after the bean is updated.
                val onCheckedChangeListener =
                    MaterialButton.OnCheckedChangeListener { _, isChecked ->
                        if (cartActivity.mViewModel.isEdit) {
                            (item as CartGoodsBean).is_del_choose = isChecked
                        } else {
                            (item as CartGoodsBean).is_choose = if (isChecked) 1 else 0
                        }
                        cartActivity.isCheckAll()
                        if (!cartActivity.mViewModel.isEdit) {
                            cartActivity.mViewModel.changeCheck(
                                (item as CartGoodsBean).cart_id,
                                isChecked
                            )
                        }
                    }
                // A recycled view still holds the previous item's listener in its tag. Removing it
                // before isChecked is assigned stops that assignment from writing into the old
                // item or calling changeCheck for the old cart_id.
                val oldListener = itemViewBinding.cbSingle.tag
                if (oldListener != null && oldListener is MaterialButton.OnCheckedChangeListener) {
                    itemViewBinding.cbSingle.removeOnCheckedChangeListener(oldListener)
                }
                // INVISIBLE, not GONE, so a gift row keeps the checkbox's space.
                itemViewBinding.cbSingle.visibility =
                    if (((item as CartGoodsBean).is_gift ?: 0) > 0) View.INVISIBLE else View.VISIBLE
                itemViewBinding.cbSingle.isChecked = if (cartActivity.mViewModel.isEdit) {
                    (item as CartGoodsBean).is_del_choose
                } else {
                    (item as CartGoodsBean).is_choose == 1
                }
                // The listener is attached only after isChecked is set, so binding never triggers
                // it. The tag lets the next bind find and remove it.
                itemViewBinding.cbSingle.tag = onCheckedChangeListener
                itemViewBinding.cbSingle.addOnCheckedChangeListener(onCheckedChangeListener)

                //普通数据
                cartActivity.loadImage(
                    item.goods_thumbnail,
                    itemViewBinding.ivGoodsItem,
                    CenterCrop()
                )
                itemViewBinding.tvGoodsItem.text = item.goods_name
                itemViewBinding.cbZp.visibility = View.GONE
                itemViewBinding.tvGoodsSn.text = "规格 ${item.sku_name}/${item.unit_name}"
                itemViewBinding.etItemNum.text = item.goods_number.toString()
                // goods_number must be non-null here, or binding throws; a null sale_price shows as 0.
                itemViewBinding.tvPrice.text = UIUtilsSl.formatMidPrice(item.sale_price ?: "0", 12)
                // Unlike the button handlers, this call passes false and ignores the returned
                // number.
                cartActivity.editBuyNum(itemViewBinding, item.goods_number!!, item, false)
            }
            is HeadCartMzBinding -> {
                if (item !is CartActInfo) return
                itemViewBinding.tvMjName.text = (item as CartActInfo).angle_mark
                // The nested adapter is created on this view's first bind and reused after that.
                // setList replaces its items on every bind.
                var adapter = itemViewBinding.rvMj.adapter as DefaultRecyclerAdapter<*, *>?
                if (adapter == null) {
                    adapter = DefaultRecyclerAdapter.getInstanceLinearLayout(
                        itemViewBinding.rvMj, HeadMjTextAdapter()
                    )
                }
                (adapter as BaseQuickAdapter<Any?, *>).setList(item.discount)
            }
            is ItemCartOrderGiftBinding -> {
                if (item !is List<*>) return
                var adapter = itemViewBinding.rvBaseRecycleview.adapter as DefaultRecyclerAdapter<*, *>?
                if (adapter == null) {
                    val adp = DefaultRecyclerAdapter.getInstanceLinearLayout(
                        itemViewBinding.rvBaseRecycleview, CartGoodsAdapter(cartActivity)
                    )
                    adapter = adp
                }
                (adapter as BaseQuickAdapter<Any?, *>).setList(item)
            }
        }
    }

    /**
     * The type numbers match CartItemTypeDelegate: 1 is the header, 3 the gift list and 4 the
     * footer list. Type 2 and any other value fall to the goods row.
     */
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            1 -> {
                HeadCartMzBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            3 -> {
                ItemCartOrderGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            4 -> {
                FootSxCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            else -> {
                ItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }
}
