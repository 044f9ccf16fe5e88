/*
 * A single-choice list of BaseBeanSl items shown in a popup anchored to a view. One popup layout
 * is inflated lazily and shared by getRootView and getRecyclerView. Each row shows as selected
 * when its position equals currentSelectPosition. A click moves that mark, reports the new item
 * through back and closes the popup. show builds the BasePopupWindow once and reuses it; every
 * dismissal also calls back with null and -1, and clear removes the mark without calling back.
 */
package com.jaldabex.library.base.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.databinding.HolderPopListSelectBinding
import com.jaldabex.library.base.databinding.ItemCateSortBinding

import razerdp.basepopup.BasePopupWindow

import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.BaseBeanSl
import tools.shenle.slbaseandroid.baseall.BaseFragmentSl
import tools.shenle.slbaseandroid.baseall.BaseRecycleViewDataVBHolderSl
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView

class GoodsCateSortPopHolder(
    val fragment: BaseFragmentSl<*, *>,
    val back: (item: BaseBeanSl?, position: Int) -> Unit
) : BaseRecycleViewDataVBHolderSl<BaseBeanSl, ItemCateSortBinding>(fragment) {
    /**
     * Whichever of getRootView or getRecyclerView runs first inflates this layout, so the popup
     * content and the list always come from the same binding; onDestroy sets it back to null.
     */
    var bindingNew: HolderPopListSelectBinding? = null
    override fun getRootView(): View {
            if (bindingNew == null)
                bindingNew =
                    HolderPopListSelectBinding::class.java.getMethod(
                        "inflate", LayoutInflater::class.java
                    ).invoke(null, activity.layoutInflater) as HolderPopListSelectBinding
            return bindingNew!!.root;
        }
    override fun getRecyclerView(): MaxHeightRecyclerView {
            if (bindingNew == null)
                bindingNew =
                    HolderPopListSelectBinding::class.java.getMethod(
                        "inflate", LayoutInflater::class.java
                    ).invoke(null, activity.layoutInflater) as HolderPopListSelectBinding
            return bindingNew!!.rvPopSelect
        }

    override fun setMoreTypeView(
        adapter: DefaultRecyclerAdapter<BaseBeanSl, ItemCateSortBinding>,
        moreRecyclerView: MaxHeightRecyclerView
    ) {
        super.setMoreTypeView(adapter, moreRecyclerView)
        // Caps the list at four fifths of the screen height, so a 2000 px screen allows at most
        // 1600 px before the list scrolls.
        moreRecyclerView.setMaxHeight(UIUtilsSl.getScreenHeight() * 4 / 5)
        moreRecyclerView.setPadding(UIUtilsSl.dip2px(13), 0, UIUtilsSl.dip2px(13), 0)
    }

    override fun getItemViewBinding(parent: ViewGroup): ItemCateSortBinding {
        return ItemCateSortBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
            .invoke(null, LayoutInflater.from(parent.context), parent, false)
                as ItemCateSortBinding
    }


    override fun setFGLine(recyclerView: RecyclerView) {
        super.setFGLine(recyclerView)
    }

    override fun setData(
        itemViewBinding: ItemCateSortBinding, itemData: BaseBeanSl, adapterPosition: Int,
        itemViewType: Int, holder: BaseViewHolder
    ) {
        itemViewBinding.tvSelect.text = itemData.name
        // Only the row whose adapter position matches currentSelectPosition gets the selected
        // state and the visible tick.
        itemViewBinding.tvSelect.isSelected = currentSelectPosition == adapterPosition
        itemViewBinding.ivSelect.visibility =
            if (currentSelectPosition != adapterPosition) View.GONE else View.VISIBLE
    }

    /**
     * -1 means nothing is selected; no adapter position is negative, so no row shows as selected.
     */
    var currentSelectPosition = -1

    override fun initListener() {

    }

    override fun isUseDefault(): Boolean = false

    override fun onItemClick(
        itemData: BaseBeanSl, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
    ) {

        // The old position is kept so that both rows are redrawn: the old one loses its mark and
        // the new one gains it. Clicking the row that is already selected skips the callback but
        // still closes the popup.
        val tempPosition = currentSelectPosition
        if (currentSelectPosition != position) {
            currentSelectPosition = position
            adapter?.notifyItemChanged(tempPosition)
            adapter?.notifyItemChanged(position)
            back(itemData, position)
        }
        dismiss()
    }


    private var pop: BasePopupWindow? = null
    fun show(anchor: View) {
        if (pop == null) {
            // The window and its content view are created on the first call only; later calls show
            // the same instance at the new anchor.
            pop = object : BasePopupWindow(fragment) {}
            pop?.contentView = getRootView()
            pop?.setAlignBackground(true)
            pop?.setAlignBackgroundGravity(Gravity.TOP or Gravity.LEFT)
            pop?.setPopupGravityMode(
                BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
            )
            pop?.popupGravity = Gravity.BOTTOM or Gravity.LEFT
            pop?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    // This runs on every dismissal, including the one after a click, so callers
                    // get the chosen item first and then null with -1.
                    back(null, -1)
                }
            })
        }
        pop?.showPopupWindow(anchor)
    }

    fun dismiss() {
        pop?.dismiss(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        bindingNew = null
    }

    fun clear(){
        val tempPosition = currentSelectPosition
        // Only the previously marked row is redrawn, and back is not called.
        currentSelectPosition=-1
        adapter?.notifyItemChanged(tempPosition)
    }

}
