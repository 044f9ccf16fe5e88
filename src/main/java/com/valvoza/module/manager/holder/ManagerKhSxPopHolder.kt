/*
 * Drives a right-side filter popup whose list shows one group of options per bean, plus a footer
 * text field, with at most one option selectable in each group. Selection state lives in each
 * ManagerAttr's isCheck flag. The confirm button reads the checked option from the first three
 * groups and the footer text, then hands them to the back callback. It also snapshots the list as
 * JSON so that revert can later restore the last confirmed state. The footer must be added by
 * setMoreTypeView before the first show, because show configures keyboard handling only once.
 */
package com.valvoza.module.manager.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvoza.module.manager.R
import com.valvoza.module.manager.bean.ManagerAttr
import com.valvoza.module.manager.bean.ManagerKhSxBean
import com.valvoza.module.manager.databinding.HolderPopManagerKhSxBinding
import com.valvoza.module.manager.databinding.ItemManagerKhSjqySxBinding
import com.valvoza.module.manager.databinding.ItemManagerKhSxBinding
import com.valvoza.uilibrary.databinding.ItemBaseSelectButtonBinding
import razerdp.basepopup.BasePopupWindow
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseRecycleViewDataVBHolderSl
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.logD
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView

class ManagerKhSxPopHolder(activitySl: BaseActivitySl<*>, val back: (from_id: String?, scale_id: String?, nature_id: String?, from_pool_id: String?) -> Unit) :
    BaseRecycleViewDataVBHolderSl<ManagerKhSxBean, ItemManagerKhSxBinding>(
        activitySl
    ) {
    /**
     * Inflated lazily by whichever of getRootView or getRecyclerView runs first, so both always
     * return views from the same binding.
     */
    var bindingNew: HolderPopManagerKhSxBinding? = null
    var bindingSjqy: ItemManagerKhSjqySxBinding? = null
    private var pop: BasePopupWindow? = null
    /**
     * Last confirmed list serialized by saveCheck, including null fields, and read back by revert.
     */
    var saveDate: String? = null
    var saveSjqy: String? = null
    override fun isUseDefault(): Boolean = false

    override fun getRootView(): View {
        if (bindingNew == null)
            bindingNew = HolderPopManagerKhSxBinding.inflate(activity.layoutInflater)
        return bindingNew!!.root
    }

    override fun getRecyclerView(): MaxHeightRecyclerView {
        if (bindingNew == null)
            bindingNew = HolderPopManagerKhSxBinding.inflate(activity.layoutInflater)
        return bindingNew!!.rvPop
    }

    override fun setMoreTypeView(
        adapter: DefaultRecyclerAdapter<ManagerKhSxBean, ItemManagerKhSxBinding>,
        rv: MaxHeightRecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)
        // The footer holding the etSjqy text field is created here, so bindingSjqy stays null
        // until this method has run.
        bindingSjqy = ItemManagerKhSjqySxBinding.inflate(activity.layoutInflater)
        adapter.addFooterView(bindingSjqy!!.root)

        bindingNew!!.tvCz.setOnClickListener {
            //清除选中效果
            adapter.data.forEach {
                it.sx_item_list?.forEach { item_it ->
                    item_it.isCheck = false
                }
            }
            adapter.notifyDataSetChanged()
            bindingSjqy?.etSjqy?.setText("")
        }
        bindingNew!!.vOut.setOnClickListener {
            dismiss()
        }
        bindingNew!!.tvOk.setOnClickListener {
            var from_id: String? = null
            var scale_id: String? = null
            var nature_id: String? = null
            // Group position decides the meaning: index 0 gives from_id, 1 gives scale_id and 2
            // gives nature_id, and any further groups are ignored. A group with no checked option
            // leaves its id null.
            adapter.data.forEachIndexed { index, managerKhSxBean ->
                when (index) {
                    0 -> {
                        managerKhSxBean.sx_item_list?.find { it.isCheck }
                            ?.let { from_id = it.id;LogUtils.d("from_id=$from_id") }
                    }
                    1 -> {
                        managerKhSxBean.sx_item_list?.find { it.isCheck }
                            ?.let { scale_id = it.id;LogUtils.d("scale_id=$scale_id") }
                    }
                    2 -> {
                        managerKhSxBean.sx_item_list?.find { it.isCheck }
                            ?.let { nature_id = it.id;LogUtils.d("nature_id=$nature_id") }
                    }
                }
            }
            // A blank field yields an empty string here, while the value is null only when the
            // footer binding is missing.
            val from_pool_id = bindingSjqy?.etSjqy?.text?.toString()
            back(from_id, scale_id, nature_id, from_pool_id)
            // The snapshot is taken after the callback, so revert brings back exactly what was
            // just confirmed.
            saveCheck()
            dismiss()
        }
    }

    private fun saveCheck() {
        saveDate = GsonUtils.toJsonWithNull(adapter?.data)
        saveSjqy = bindingSjqy?.etSjqy?.text?.toString()
    }

    override fun getItemViewBinding(parent: ViewGroup): ItemManagerKhSxBinding =
        ItemManagerKhSxBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun setData(
        itemViewBinding: ItemManagerKhSxBinding,
        item: ManagerKhSxBean,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        item.sx_title.let {
            itemViewBinding.tvStateName.text = it
        }
        // A recycled row view already carries its inner adapter, so only the list is swapped in at
        // the end. The selection listener is built only the first time a row view is bound.
        var itemAdapter: DefaultRecyclerAdapter<ManagerAttr, ItemBaseSelectButtonBinding>? =
            itemViewBinding.rvItem.adapter as DefaultRecyclerAdapter<ManagerAttr, ItemBaseSelectButtonBinding>?
        if (itemAdapter == null) {
            val inter = object : BaseAdapterInterface<ManagerAttr, ItemBaseSelectButtonBinding> {
                // Per-row selection state, held inside this listener object rather than in the
                // beans, so each inner adapter tracks its own single choice.
                var currentSelectPosition = -1
                var currentItemBinding: ItemBaseSelectButtonBinding? = null
                override fun initItemViewBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemBaseSelectButtonBinding {
                    return ItemBaseSelectButtonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                }

                override fun setData(
                    itemViewBinding: ItemBaseSelectButtonBinding,
                    item: ManagerAttr,
                    layoutPosition: Int,
                    itemViewType: Int,
                    helper: BaseViewHolder
                ) {
                    if (item.isCheck) {
                        // Binding re-records which option is checked, so a later click knows which
                        // previous view to unselect.
                        currentSelectPosition = layoutPosition
                        currentItemBinding = itemViewBinding
                        this@ManagerKhSxPopHolder.logD("000$item")
                    }
                    itemViewBinding.tvItem.isSelected = item.isCheck
                    itemViewBinding.tvItem.text = item.tag
                    itemViewBinding.root.setOnClickListener {
                        if (!item.isCheck) {
                            item.isCheck = true
                            this@ManagerKhSxPopHolder.logD(adapter?.data?.toString())

                            //新的选中条目
                            itemViewBinding.tvItem.isSelected = true
                            // Example with options A, B and C where B at position 1 is checked:
                            // clicking C at position 2 sets C true, clears data[1], unselects B's
                            // view and stores 2. Clicking C again takes the else branch, clears it
                            // and resets the position to -1.
                            if (layoutPosition != currentSelectPosition) {
                                //如果当前选中的position和之前选中的position不一样，取消上一个选中的状态
                                if (currentSelectPosition != -1 && currentItemBinding != null) {
                                    //刷新选中的条目
                                    itemAdapter!!.data[currentSelectPosition].isCheck = false
                                    currentItemBinding?.tvItem?.isSelected = false
                                    this@ManagerKhSxPopHolder.logD("111$item")
                                }
                            }
                            this@ManagerKhSxPopHolder.logD(adapter?.data?.toString())
                            currentSelectPosition = layoutPosition//刷新position
                            currentItemBinding = itemViewBinding
                        } else {
                            item.isCheck = false
                            itemViewBinding.tvItem.isSelected = false
                            currentSelectPosition = -1//刷新position
                            currentItemBinding = null
                        }
                    }

                }

            }
            itemAdapter =
                DefaultRecyclerAdapter.getInstanceFlowLayout(
                    itemViewBinding.rvItem,
                    inter,
                    fgLine = R.drawable.fenge_line_7_tran
                )
        }
        // The inner options are the same ManagerAttr objects as in the outer data, so clicks here
        // change what confirm, reset and saveCheck see.
        itemAdapter.setList(item.sx_item_list)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the bindings lets a later getRootView inflate a fresh layout, although a popup
        // that already exists keeps its old content view.
        bindingNew = null
        bindingSjqy = null
    }

    override fun initListener() {}
    override fun setFGLine(rv: RecyclerView) {

    }

    override fun onItemClick(
        item: ManagerKhSxBean,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
    }

    fun show(view: View) {
        if (pop == null) {
            // The popup is built once and reused. It is sized to match the parent, and its
            // background is aligned to the top of the anchor with a semi-transparent gray tint.
            pop = object : BasePopupWindow(
                activity,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ) {}
            pop!!.setContentView(getRootView())
            pop!!.setKeyboardAdaptive(true)
            // 65536: keyboard adaption flag passed to BasePopupWindow
            pop!!.setKeyboardAdaptionMode(bindingSjqy?.etSjqy, 65536)
            pop!!.setAlignBackground(true)
            pop!!.setAlignBackgroundGravity(Gravity.TOP)
            pop!!.setBackgroundColor(UIUtilsSl.getColor(R.color.bg_trans_gray_40))
            pop!!.setPopupGravityMode(
                BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
            )
            pop!!.popupGravity = Gravity.RIGHT
        }
        pop!!.showPopupWindow(view)
        // Any open soft keyboard is closed each time the popup opens.
        UIUtilsSl.closeWindowKeyBoard()
    }

    fun dismiss() {
        // Safe to call before the first show, since pop is then null and nothing happens.
        pop?.dismiss(true)
    }

    fun revert() {
        // Rebuilds the whole list from the last confirmed snapshot, discarding checks made since
        // then, and setData rebinds each group's inner adapter.
        GsonUtils.fromJsonArray(saveDate, ManagerKhSxBean::class.java).let {
            setData(it)
        }
        bindingSjqy?.etSjqy?.setText(saveSjqy)
    }
}
