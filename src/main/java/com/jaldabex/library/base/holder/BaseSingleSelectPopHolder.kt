/*
 * Shows a list of BaseBeanSl items in a popup anchored to a view and reports the single item the
 * user picks through back. One HolderPopRightListSelectBinding is inflated lazily and shared by
 * getRootView and getRecyclerView. show wraps that root in a BasePopupWindow that is created on
 * the first call and reused afterwards. currentSelectPosition is the shared state: setData draws
 * rows from it, onItemClick changes it and redraws the affected rows, and clear resets it.
 */
package com.jaldabex.library.base.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.databinding.HolderPopRightListSelectBinding
import com.jaldabex.library.base.databinding.ItemPopBaseSingleSelectBinding
import razerdp.basepopup.BasePopupWindow
import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseBeanSl
import tools.shenle.slbaseandroid.baseall.BaseRecycleViewDataVBHolderSl
import tools.shenle.slbaseandroid.baseall.extensions.dp
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView

class BaseSingleSelectPopHolder(activity: BaseActivitySl<*>?,val back: (value:BaseBeanSl, position: Int)->Unit) : BaseRecycleViewDataVBHolderSl<BaseBeanSl, ItemPopBaseSingleSelectBinding>
    (activity) {
    var bindingNew: HolderPopRightListSelectBinding? = null
    private var pop: BasePopupWindow? = null
    /**
     * -1 means no selection, because no layoutPosition equals it and so every row draws as
     * unselected.
     */
    var currentSelectPosition = -1


    /**
     * Either getter may run first, so both inflate when the binding is absent, which keeps the
     * root and rvPopSelect from the same inflation.
     */
    override fun getRootView(): View {
            if (bindingNew == null) {
                this.bindingNew = HolderPopRightListSelectBinding.inflate(
                    activity.layoutInflater
                )
            }
            return bindingNew!!.root
        }
    override fun getRecyclerView(): MaxHeightRecyclerView {
            if (bindingNew == null) {
                this.bindingNew = HolderPopRightListSelectBinding.inflate(
                    activity.layoutInflater
                )
            }
            return bindingNew!!.rvPopSelect
        }

    override fun getItemViewBinding(parent: ViewGroup): ItemPopBaseSingleSelectBinding {
        return ItemPopBaseSingleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun setFGLine(rv: RecyclerView) {
        rv.addItemDecoration(DividerItemDecoration(activity, 1, R.drawable.fenge_line_2, 13.dp))
    }

    override fun isUseDefault(): Boolean = false

    override fun initListener() {
    }

    override fun setData(itemViewBinding: ItemPopBaseSingleSelectBinding, item: BaseBeanSl, layoutPosition: Int, itemViewType: Int, helper: BaseViewHolder) {
        itemViewBinding.tvSelect.text = item.name
        // The selected row gets tvSelect selected and ivSelect disabled, and every other row gets
        // the reverse.
        itemViewBinding.tvSelect.isSelected = currentSelectPosition == layoutPosition
        itemViewBinding.ivSelect.isEnabled = currentSelectPosition != layoutPosition

    }

    /**
     * Example: with row 2 selected, clicking row 5 sets old=2, redraws rows 2 and 5 and passes row
     * 5's item to back. Clicking the row that is already selected skips the callback, but the
     * popup still closes.
     */
    override fun onItemClick(item: BaseBeanSl, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (currentSelectPosition != position) {
            val old = currentSelectPosition
            currentSelectPosition = position
            adapter?.notifyItemChanged(old)
            adapter?.notifyItemChanged(position)
            back.invoke(item,position)

        }
        dismiss()
    }

    fun show(view: View) {
        // The popup is the screen width minus 96 dp wide and matches its parent's height. It is
        // anchored to the top-right of the view.
        if (pop == null) pop = object : BasePopupWindow(activity, UIUtilsSl.getScreenWidth() - UIUtilsSl.dip2px(96), ViewGroup.LayoutParams.MATCH_PARENT) {}.apply {
            setContentView(this@BaseSingleSelectPopHolder.getRootView())

            setAlignBackground(true)

            setAlignBackgroundGravity(Gravity.TOP or Gravity.RIGHT)

            setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
            setPopupGravity(Gravity.TOP or Gravity.RIGHT)
        }
        pop?.showPopupWindow(view)
    }

    fun dismiss() {
        pop?.dismiss(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, the next getRootView or getRecyclerView call inflates a new binding.
        bindingNew = null
    }

    /**
     * Clears the selection without calling back and redraws only the row that was selected.
     */
    fun clear() {
        val currentSelectPosition1 = currentSelectPosition
        currentSelectPosition = -1
        adapter?.notifyItemChanged(currentSelectPosition1)
    }
}
