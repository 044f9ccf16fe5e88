/*
 * Runs a drop-down filter popup that pairs a start/end date picker with a RecyclerView of options
 * and reports the choice through back. One lazily inflated HolderPopTimeSelectBinding supplies
 * both the root view and the list, so getRootView or getRecyclerView must run before setInitTime,
 * showTimeTitle or cz read bindingNew. With typeMore the list shows OderSxBean groups, each
 * binding its own nested grid of OderSxBeanItem whose is_check flags hold the selection. Otherwise
 * a four-column grid keeps either one index in currentSelectPosition or per-item is_check flags.
 * Confirm and the backdrop close the popup, and userDissmiss decides whether a close is reported
 * as a cancel.
 */
package com.jaldabex.library.base.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.R
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.bean.OderSxBean
import com.jaldabex.library.base.bean.OderSxBeanItem
import com.jaldabex.library.base.databinding.HolderPopTimeSelectBinding
import com.jaldabex.library.base.databinding.ItemDaySxBinding
import com.jaldabex.library.base.databinding.ItemTitleRvSxBinding
import com.jaldabex.library.base.inteface.BaseNameIdInterface
import razerdp.basepopup.BasePopupWindow
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.baseall.BaseRecycleViewDataVBHolderSl
import tools.shenle.slbaseandroid.baseall.RecycleListStytle
import tools.shenle.slbaseandroid.baseall.extensions.setOnClickListenerOnce
import tools.shenle.slbaseandroid.baseall.showDate
import tools.shenle.slbaseandroid.tool.TimeUtil
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView

/**
 * Configured only through constructor flags. In single-time mode a chosen date range and a
 * selected grid item exclude each other. isSingleItemSelect matters only when typeMore is false.
 * back receives (selection, start text, end text, false) on confirm and (null, null, null, true)
 * on a cancel-style dismissal.
 */
class DealerAllTimeSxPopHolder(
    val activitySl: BaseMVVMActivity<*, *>,
    val isSingleTimeSelect: Boolean = true,
    val isSingleRvSelect: Boolean = true, //筛选选项是单选还是多选
    val typeMore: Boolean = false, //是否是多种类型组的筛选
    val isSingleItemSelect: Boolean = true,
    val back: (t: Any?, startTime: String?, endTime: String?, isDis: Boolean) -> Unit,
) :
    BaseRecycleViewDataVBHolderSl<Any, ViewBinding>(activitySl) {

    /**
     * Invoked after the reset button has already cleared dates and selections through cz, so
     * callers can refresh their own state.
     */
    var czListener: (() -> Unit)? = null
    /**
     * Created once on the first show call and reused afterwards, keeping the same content view and
     * dismiss listener.
     */
    private var pop: BasePopupWindow? = null
    /**
     * Read by the popup's dismiss listener. show resets it to false, so closes from outside the
     * holder (for example a tap outside) are reported as a cancel. dismiss() with the default true
     * suppresses that report.
     */
    var userDissmiss = false

    override fun isUseDefault(): Boolean = false

    /**
     * Column count of the grid used when typeMore is false.
     */
    override fun getSpanCount(): Int = 4

    /**
     * Adapter position of the selected grid item in single-item mode, or -1 when nothing is
     * selected. setData compares each bound row against it to set isSelected.
     */
    var currentSelectPosition: Int = -1

    override fun getBulidFun(): Boolean = true

    /**
     * Shared by getRootView and getRecyclerView. Whichever is called first inflates it, so both
     * always return parts of the same layout. It is cleared in onDestroy.
     */
    var bindingNew: HolderPopTimeSelectBinding? = null

    override fun getRootView(): View {
        if (bindingNew == null) {
            bindingNew = HolderPopTimeSelectBinding.inflate(activity.layoutInflater)
        }
        return bindingNew!!.root
    }

    override fun getRecyclerView(): MaxHeightRecyclerView {
        if (bindingNew == null) {
            bindingNew = HolderPopTimeSelectBinding.inflate(activity.layoutInflater)
        }
        return bindingNew!!.rvPopSelect
    }

    /**
     * Groups are stacked vertically in typeMore mode because each row holds its own nested grid.
     * Plain options use the grid.
     */
    override fun getListStyle(rv: RecyclerView): Int =
        if (typeMore) RecycleListStytle.list_style else RecycleListStytle.grid_style

    override fun initListener() {

    }

    override fun setMoreTypeView(
        adapter: DefaultRecyclerAdapter<Any, ViewBinding>,
        rv: MaxHeightRecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)
        // Caps the list at four fifths of the screen, e.g. 1600 px on a 2000 px tall screen;
        // longer content scrolls inside the popup.
        rv.setMaxHeight(UIUtilsSl.getScreenHeight() * 4 / 5)

        // Padding of 13 dp at the sides and 10 dp at the top applies only to the flat grid.
        // Grouped rows keep the layout's own spacing.
        if (!typeMore) rv.setPadding(
            UIUtilsSl.dip2px(13),
            UIUtilsSl.dip2px(10),
            UIUtilsSl.dip2px(13),
            0
        )
        // The start picker's callback reads the chosen text back from tvStartTime and validates
        // it. Comparisons parse both sides with the yyyy-MM-dd pattern.
        bindingNew!!.tvStartTime.setOnClickListenerOnce {
            showDate(
                activity,
                bindingNew!!.tvStartTime,
                "yyyy-MM-dd",
                color = UIUtilsSl.getColor(R.color.transparent),
                rootView = bindingNew!!.root,
                build = {
                    if (isSingleTimeSelect) {
                        // A custom range replaces a preset grid choice. The old row is cleared
                        // only once the other end of the range is already filled, and it is
                        // re-rendered so its highlight goes away.
                        if (!bindingNew!!.tvEndTime.text.isNullOrBlank() && currentSelectPosition != -1) {
                            val old = currentSelectPosition
                            currentSelectPosition = -1
                            adapter.notifyItemChanged(old)
                        }
                    }
                    if (!bindingNew!!.tvStartTime.text.isNullOrEmpty()) {
                        // A start later than today's date clears the field, shows a toast saying
                        // the start may not be after today, and reopens the picker through
                        // it.show().
                        if (TimeUtil.getStringToDate(bindingNew!!.tvStartTime.text.toString(), "yyyy-MM-dd") >
                            TimeUtil.getStringToDate(TimeUtil.getDateTime(), "yyyy-MM-dd")
                        ) {
                            bindingNew!!.tvStartTime.text = ""
                            activitySl.showToast("开始时间不能大于今天")
                            it.show()
                        } else {
                            if (!bindingNew!!.tvEndTime.text.isNullOrEmpty()) {
                                // When an end date exists, a start after it is rejected the same
                                // way, with a toast saying the start may not be after the end.
                                if (TimeUtil.getStringToDate(bindingNew!!.tvStartTime.text.toString(), "yyyy-MM-dd") >
                                    TimeUtil.getStringToDate(bindingNew!!.tvEndTime.text.toString(), "yyyy-MM-dd")
                                ) {
                                    bindingNew!!.tvStartTime.text = ""
                                    activitySl.showToast("开始时间不能大于结束时间")
                                    it.show()
                                }
                            }
                        }
                    }
                })
        }
        // Mirror of the start picker. The end date is checked against today and against the start
        // date, and the end field is cleared when it fails either check.
        bindingNew!!.tvEndTime.setOnClickListenerOnce {
            showDate(
                activity,
                bindingNew!!.tvEndTime,
                "yyyy-MM-dd",
                color = UIUtilsSl.getColor(R.color.transparent),
                rootView = bindingNew!!.root,
                build = {
                    if (isSingleTimeSelect) {
                        // Same exclusivity rule as for the start field, triggered here when the
                        // start date is already set.
                        if (!bindingNew!!.tvStartTime.text.isNullOrBlank() && currentSelectPosition != -1) {
                            val old = currentSelectPosition
                            currentSelectPosition = -1
                            adapter.notifyItemChanged(old)
                        }
                    }
                    if (!bindingNew!!.tvEndTime.text.isNullOrEmpty()) {
                        if (TimeUtil.getStringToDate(bindingNew!!.tvEndTime.text.toString(), "yyyy-MM-dd") >
                            TimeUtil.getStringToDate(TimeUtil.getDateTime(), "yyyy-MM-dd")
                        ) {
                            bindingNew!!.tvEndTime.text = ""
                            activitySl.showToast("结束时间不能大于今天")
                            it.show()
                        } else {
                            if (!bindingNew!!.tvStartTime.text.isNullOrEmpty()) {
                                if (TimeUtil.getStringToDate(bindingNew!!.tvStartTime.text.toString(), "yyyy-MM-dd") >
                                    TimeUtil.getStringToDate(bindingNew!!.tvEndTime.text.toString(), "yyyy-MM-dd")
                                ) {
                                    bindingNew!!.tvEndTime.text = ""
                                    activitySl.showToast("结束时间不能小于开始时间")
                                    it.show()
                                }
                            }
                        }
                    }
                })
        }
        // Reset keeps the popup open. It clears the fields and selections first, then notifies
        // czListener.
        bindingNew!!.tvCz.setOnClickListenerOnce {
            this.cz()
            czListener?.invoke()
        }
        // Confirm passes the date fields as plain strings, so an untouched field arrives as an
        // empty string rather than null.
        bindingNew!!.tvOk.setOnClickListenerOnce {
            // In flat single-select mode only the selected element, or null when
            // currentSelectPosition is -1, is handed back.
            if (!typeMore && isSingleItemSelect) {
                val bean =
                    if (currentSelectPosition != -1) adapter.data[currentSelectPosition] else null
                back.invoke(
                    bean,
                    bindingNew!!.tvStartTime.text.toString(),
                    bindingNew!!.tvEndTime.text.toString(),
                    false
                )
            } else {
                // Grouped or multi-select mode returns the whole data list; the caller reads the
                // is_check flags on its items to find the selection.
                back.invoke(
                    adapter.data,
                    bindingNew!!.tvStartTime.text.toString(),
                    bindingNew!!.tvEndTime.text.toString(),
                    false
                )
            }
            // dismiss() defaults to a user dismissal, so the dismiss listener does not fire a
            // second back call after the confirm result.
            dismiss()
        }
        bindingNew!!.vDis.setOnClickListener {
            // The backdrop passes false, so the dismiss listener reports a cancel through back
            // with isDis true.
            dismiss(false)
        }
    }

    /**
     * Restores an empty state for the current mode and refreshes only what the mode needs: changed
     * group rows, the one previously selected row, or the full grid.
     */
    fun cz() {
        bindingNew!!.tvStartTime.text = ""
        bindingNew!!.tvEndTime.text = ""

        // Only groups that actually had a checked item are rebound. A group with no checks is
        // skipped.
        if (typeMore) {
            adapter?.data?.forEachIndexed { index, any ->
                var isChange = false
                (any as? OderSxBean)?.sx_item_list?.forEach {
                    if (it.is_check) {
                        it.is_check = false
                        isChange = true
                    }
                }
                if (isChange) adapter?.notifyItemChanged(index)
            }
        } else {
            if (isSingleItemSelect) {
                val old = currentSelectPosition
                currentSelectPosition = -1
                adapter?.notifyItemChanged(old)
            } else {
                adapter?.data?.let {
                    // Elements that do not implement BaseNameIdInterface are skipped. After this,
                    // every checked flag in the grid is false.
                    it.filter { it is BaseNameIdInterface }
                        .forEach { if ((it as BaseNameIdInterface).is_check) it.is_check = false }
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Group rows use the titled layout holding a nested RecyclerView. Flat mode uses the
     * single-cell item layout.
     */
    override fun getItemViewBinding(parent: ViewGroup): ViewBinding =
        if (typeMore) ItemTitleRvSxBinding.inflate(LayoutInflater.from(parent.context), parent, false) else ItemDaySxBinding.inflate(LayoutInflater.from(parent.context), parent, false)


    /**
     * Both decorations use the same transparent drawable and differ only in the second argument.
     */
    override fun setFGLine(rv: RecyclerView) {
        rv.addItemDecoration(
            DividerItemDecoration(
                activity,
                1,
                tools.shenle.slbaseandroid.R.drawable.fenge_line_10_tran
            )
        )
        rv.addItemDecoration(
            DividerItemDecoration(
                activity,
                0,
                tools.shenle.slbaseandroid.R.drawable.fenge_line_10_tran
            )
        )
    }


    /**
     * Binds one outer row. The binding type and item type pick which of the three render paths
     * runs.
     */
    override fun setData(
        itemViewBinding: ViewBinding,
        item: Any,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        if (itemViewBinding is ItemDaySxBinding) {
            if (isSingleItemSelect) {
                // Single-select items may be of any type; their toString() is the label.
                itemViewBinding.tvItem.text = item.toString()
                itemViewBinding.tvItem.isSelected = currentSelectPosition == layoutPosition
            } else {
                if (item is BaseNameIdInterface) {
                    itemViewBinding.tvItem.text = item.baseName
                    itemViewBinding.tvItem.isSelected = item.is_check
                } else {
                    // Multi-select mode requires every element to implement BaseNameIdInterface,
                    // because the check state lives on the item.
                    throw Exception("item not BaseNameIdInterface")
                }
            }

        } else if (itemViewBinding is ItemTitleRvSxBinding && item is OderSxBean) {
            itemViewBinding.tvStateName.text = item.sx_title
            // The nested adapter is stored on rvItem itself, so a recycled group row reuses its
            // adapter and only swaps the list in via setList.
            var itemAdapter =
                itemViewBinding.rvItem.adapter as DefaultRecyclerAdapter<OderSxBeanItem, ItemDaySxBinding>?
            if (itemAdapter == null) {
                itemAdapter = DefaultRecyclerAdapter.getInstanceGridLayout(
                    itemViewBinding.rvItem,
                    object : BaseAdapterInterface<OderSxBeanItem, ItemDaySxBinding> {
                        override fun initItemViewBinding(
                            parent: ViewGroup,
                            viewType: Int
                        ): ItemDaySxBinding =
                            ItemDaySxBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                        override fun setData(
                            itemViewBinding: ItemDaySxBinding,
                            item: OderSxBeanItem,
                            layoutPosition: Int,
                            itemViewType: Int,
                            helper: BaseViewHolder
                        ) {
                            itemViewBinding.tvItem.text = item.title
                            itemViewBinding.tvItem.isSelected = item.is_check
                        }
                    },
                    object : DefaultRecyclerAdapter.OnItemClick<OderSxBeanItem> {
                        override fun onItemClick(
                            item: OderSxBeanItem,
                            adapterItem: BaseQuickAdapter<*, *>?,
                            view: View?,
                            position: Int
                        ) {
                            // A click always checks the item; clicking an already checked option
                            // does not uncheck it.
                            item.is_check = true
                            adapterItem?.notifyItemChanged(position)

                            // Across all groups, the first other checked option (compared by
                            // title) is unchecked and its group row is rebound. The return leaves
                            // onItemClick entirely, not just the loop. Since each click frees at
                            // most one item, at most one option stays checked overall. Options
                            // sharing a title are not treated as different.
                            if (isSingleRvSelect) {
                                adapter?.data?.forEachIndexed { index, any ->
                                    (any as OderSxBean).sx_item_list?.forEach {
                                        if (it.title != item.title && it.is_check) {
                                            it.is_check = false
                                            adapter?.notifyItemChanged(index)
                                            return
                                        }
                                    }
                                }
                            } else {
                                // Multi-group mode still allows one checked option per group. Only
                                // the nested adapter's own list is searched, and the first other
                                // checked entry is cleared.
                                itemAdapter?.data?.forEachIndexed { index, any ->
                                    if (any.title != item.title && any.is_check) {
                                        any.is_check = false
                                        itemAdapter?.notifyItemChanged(index)
                                        return
                                    }
                                }
                            }
                        }
                    }, 3, tools.shenle.slbaseandroid.R.drawable.fenge_line_7_tran
                )
            }
            itemAdapter.setList(item.sx_item_list)
        }
    }

    /**
     * Outer-row clicks act only in flat grid mode. Group rows react only through their nested
     * adapters.
     */
    override fun onItemClick(
        item: Any,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        if (!typeMore) {
            if (isSingleItemSelect) {
                // Moving the selection rebinds both rows, e.g. from 2 to 5 rows 2 and 5 redraw.
                // Clicking the selected row again changes nothing, so a single selection cannot be
                // toggled off here.
                if (currentSelectPosition != position) {
                    val old = currentSelectPosition
                    currentSelectPosition = position
                    adapter?.notifyItemChanged(old)
                    adapter?.notifyItemChanged(position)
                }
            } else {
                if (item is BaseNameIdInterface) {
                    // Multi-select toggles in place, and only that cell is rebound.
                    item.is_check = !item.is_check
                    adapter?.notifyItemChanged(position)
                }
            }

        }
    }


    fun show(view: View) {
        // Any close that follows this show and is not made through dismiss() with true is reported
        // as a cancel.
        userDissmiss = false
        if (pop == null) {
            pop = object : BasePopupWindow(activity) {
            }
            (pop as BasePopupWindow).also {
                it.contentView = getRootView()
                it.setAlignBackground(true)
                it.setAlignBackgroundGravity(Gravity.TOP)
                // The popup opens below the anchor passed to show, positioned relative to that
                // anchor.
                it.setPopupGravityMode(
                    BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                    BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
                )
                it.setPopupGravity(Gravity.BOTTOM)
                it.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        // Only non-user dismissals call back, with null values and isDis true, so
                        // callers can tell a cancel from a confirm.
                        if (!userDissmiss) back.invoke(null, null, null, true)
                    }
                })
            }
        }
        (pop as BasePopupWindow).also {
            it.showPopupWindow(view)
        }
    }

    /**
     * Records how the close happened before dismissing, because the dismiss listener reads
     * userDissmiss while the popup closes.
     */
    fun dismiss(isUserDissmiss: Boolean = true) {
        userDissmiss = isUserDissmiss
        if (pop != null) {
            (pop as BasePopupWindow).dismiss(true)
        }
    }

    /**
     * Writes the texts straight into the fields without the picker's date checks. The binding must
     * already be inflated.
     */
    fun setInitTime(startTime: String?, endTime: String?) {
        bindingNew!!.tvStartTime.text = startTime
        bindingNew!!.tvEndTime.text = endTime
    }

    override fun onDestroy() {
        super.onDestroy()
        // A later getRootView or getRecyclerView call would inflate a fresh layout, while the
        // popup created earlier still holds the old content view.
        bindingNew = null
    }

    fun showTimeTitle(timeTitle: String?) {
        bindingNew!!.tvTimeTitle.also {
            // A null or blank title hides the label so it takes no space; otherwise the text is
            // shown.
            it.visibility = if (timeTitle.isNullOrBlank()) View.GONE else View.VISIBLE
            it.text = timeTitle
        }

    }
}
