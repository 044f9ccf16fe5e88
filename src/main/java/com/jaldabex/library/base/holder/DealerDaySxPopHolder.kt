/*
 * Runs a single-choice grid of options inside a popup anchored below a view and reports choices
 * through the back callback. Items are shown four per row by their toString text, and
 * currentSelectPosition marks the highlighted one. show builds the popup lazily around the root of
 * the shared binding; picking a new item reports (item, false) and closes it. Closes made any
 * other way report (null, true), and cz clears the highlight without reporting.
 */
package com.jaldabex.library.base.holder

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.HolderPopListSelectBinding
import com.jaldabex.library.base.databinding.ItemDaySxBinding
import razerdp.basepopup.BasePopupWindow
import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.baseall.BaseRecycleViewDataVBHolderSl
import tools.shenle.slbaseandroid.baseall.RecycleListStytle
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView

class DealerDaySxPopHolder(
    activitySl: BaseMVVMActivity<*, *>,
    val back: (Any?, Boolean) -> Unit
) : BaseRecycleViewDataVBHolderSl<Any, ItemDaySxBinding>(activitySl) {

    /**
     * getRootView and getRecyclerView both inflate this binding on first use, so whichever runs
     * first creates it and both return parts of one layout.
     */
    var bindingNew: HolderPopListSelectBinding? = null
    private var pop: BasePopupWindow? = null
    /**
     * dismiss sets this to true just before closing, and show resets it to false, so the dismiss
     * listener can tell the two kinds of close apart.
     */
    var userDissmiss: Boolean = false

    /**
     * -1 means no item is highlighted.
     */
    var currentSelectPosition: Int = -1

    override fun getRootView(): View {
        if (bindingNew == null) {
            val mInflateMethod = HolderPopListSelectBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
            bindingNew =
                mInflateMethod.invoke(null, activity.layoutInflater) as HolderPopListSelectBinding
        }
        return (bindingNew!!).root
    }

    override fun getRecyclerView(): MaxHeightRecyclerView {
        if (bindingNew == null) {
            val mInflateMethod = HolderPopListSelectBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
            bindingNew =
                mInflateMethod.invoke(null, activity.layoutInflater) as HolderPopListSelectBinding
        }
        return (bindingNew!!).rvPopSelect
    }

    /**
     * 使用网格
     */
    override fun getListStyle(recyclerView: RecyclerView): Int = RecycleListStytle.grid_style

    override fun getSpanCount(): Int = 4

    override fun setMoreTypeView(
        adapterBase: DefaultRecyclerAdapter<Any, ItemDaySxBinding>,
        recyclerView: MaxHeightRecyclerView
    ) {
        super.setMoreTypeView(adapterBase, recyclerView)
        // The list grows with its items up to four fifths of the screen; on a 2000 px screen that
        // cap is 1600 px.
        recyclerView.setMaxHeight(UIUtilsSl.getScreenHeight() * 4 / 5)
        //左右多一点padding
        recyclerView.setPadding(
            UIUtilsSl.dip2px(13),
            0,
            UIUtilsSl.dip2px(13),
            0
        )
    }

    override fun initListener() {
    }

    override fun isUseDefault(): Boolean = false

    override fun getItemViewBinding(parent: ViewGroup): ItemDaySxBinding {
        val mInflateMethod = ItemDaySxBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        return mInflateMethod.invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as ItemDaySxBinding
    }


    /**
     * Both decorations use the same drawable, so the gaps between rows and between columns match.
     */
    override fun setFGLine(recyclerView: RecyclerView) {
        //水平的
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity as Context,
                1,
                R.drawable.fenge_line_10_tran
            )
        )
        //竖直的
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity as Context,
                0,
                R.drawable.fenge_line_10_tran
            )
        )
    }

    override fun setData(
        itemViewBinding: ItemDaySxBinding,
        item: Any,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        itemViewBinding.tvItem.text = item.toString()
        // Only the row whose position equals currentSelectPosition is drawn selected; with it at
        // 2, rows 0, 1 and 3 show unselected.
        itemViewBinding.tvItem.isSelected = currentSelectPosition == layoutPosition
    }

    override fun onItemClick(
        item: Any,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // A different item rebinds both the old and new rows so the highlight moves, say from 1 to
        // 3, and reports (item, false); re-tapping the selected item reports nothing. Either way
        // the popup closes through dismiss, so (null, true) is not also reported.
        val old = currentSelectPosition
        if (old != position) {
            currentSelectPosition = position
            adapter?.notifyItemChanged(old)
            adapter?.notifyItemChanged(position)
            back(item, false)
        }
        dismiss()
    }

    fun show(view: View) {
        userDissmiss = false
        if (pop == null) {
            // The popup and its listener are created only on the first show; later calls reuse
            // them and just re-anchor to the given view.
            pop = object : BasePopupWindow(activity as Context) {}
            pop!!.setContentView(getRootView())
            pop!!.setAlignBackground(true)
                .setAlignBackgroundGravity(Gravity.TOP)
                .setPopupGravityMode(
                    BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                    BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
                )
                .setPopupGravity(Gravity.BOTTOM)
                .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        // Any close not made through dismiss leaves userDissmiss false and reports
                        // (null, true).
                        if (!userDissmiss) {
                            back(null,true)
                        }
                    }
                })
        }
        pop!!.showPopupWindow(view)
    }

    fun dismiss() {
        userDissmiss = true
        pop?.dismiss(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once the binding is dropped, a later getRootView or getRecyclerView inflates a fresh
        // layout.
        bindingNew = null
    }

    fun cz() {
        // Clears the highlight and rebinds only the previously selected row; back is not called,
        // and nothing happens when no row is selected.
        val old = currentSelectPosition
        if (old != -1) {
            currentSelectPosition = -1
            adapter?.notifyItemChanged(old)
        }
    }
}
