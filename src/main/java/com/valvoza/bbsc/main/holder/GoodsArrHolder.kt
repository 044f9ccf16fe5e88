/*
 * Shows a list of SpecX options in a flow layout where only one option can be checked at a time.
 * Rows draw their text and selected state from each item's isCheck flag. A click on an unchecked
 * row moves the check from the row recorded in currentSelect to the clicked row, redraws both
 * rows, and passes the new item to back.
 */
package com.valvoza.bbsc.main.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.bean.SpecX
import com.jaldabex.library.base.inteface.AddCartInterface
import com.valvoza.bbsc.R
import com.valvoza.bbsc.databinding.ItemArrBinding

import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseRecycleViewDataVBHolderSl
import tools.shenle.slbaseandroid.baseall.RecycleListStytle
import tools.shenle.slbaseandroid.baseall.extensions.dp
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView

/**
 * 标签选择布局
 */
class GoodsArrHolder(
        activity: BaseActivitySl<*>,
        val mViewModel: AddCartInterface,
        val back: ((item: SpecX) -> Unit)?
) : BaseRecycleViewDataVBHolderSl<SpecX, ItemArrBinding>(activity) {


    override fun getListStyle(rv: RecyclerView): Int {
        return RecycleListStytle.flow_style
    }

    override fun initListener() {

    }

    /**
     * Adds a divider decoration with the same transparent spacing drawable twice, once with 1 and
     * once with 0 as the second argument.
     */
    override fun setFGLine(rv: RecyclerView) {
        rv.addItemDecoration(DividerItemDecoration(
                activity,
                1,
                R.drawable.fenge_line_10_tran
        ))
        rv.addItemDecoration(DividerItemDecoration(
                activity,
                0,
                R.drawable.fenge_line_10_tran
        ))
    }

    /**
     * Position of the row treated as checked. It starts at 0, so the first click unchecks row 0
     * whether or not row 0 was the row that was checked.
     */
    var currentSelect = 0

    override fun setMoreTypeView(adapter: DefaultRecyclerAdapter<SpecX, ItemArrBinding>, rv: MaxHeightRecyclerView) {
        super.setMoreTypeView(adapter, rv)
        rv.setBackgroundColor(UIUtilsSl.getColor(R.color.white))
        rv.setPadding(13.dp, 0, 13.dp, 0)
    }


    /**
     * Returning true hides the list when it has no items.
     */
    override fun getEmptyHide(): Boolean {
        return true
    }

    override fun getItemViewBinding(parent: ViewGroup): ItemArrBinding = ItemArrBinding.inflate(LayoutInflater.from(parent.context), parent, false)//标签填充到布局里

    override fun setData(itemViewBinding: ItemArrBinding, item: SpecX, layoutPosition: Int, itemViewType: Int, helper: BaseViewHolder) {
        itemViewBinding.tvSelect.text = item.item
        itemViewBinding.tvSelect.isSelected = item.isCheck
    }

    override fun onItemClick(item: SpecX, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Clicking the checked row does nothing, so at least one row stays checked and back is not
        // called again.
        if (item.isCheck) {
            return
        }
        // Example: currentSelect is 0 and row 3 is clicked. Row 3 becomes checked, row 0 is
        // unchecked, rows 0 and 3 are redrawn, and currentSelect becomes 3.
        val realChecked = currentSelect
        currentSelect = position
        item.isCheck = true
        (adapter?.data?.get(realChecked) as SpecX?)?.isCheck = false
        adapter?.notifyItemChanged(realChecked)
        adapter?.notifyItemChanged(position)
        back?.invoke(item)
    }
}
