/*
 * Shows a bottom popup with a vertical timeline of order steps in a list whose height is bounded.
 * getRootView and getRecyclerView share one binding, created on first use, so whichever the base
 * class calls first inflates it and sets the title. show stores the creation date, builds the
 * popup once around the root view and displays it. setData reads that date and each step's status
 * next to its predecessor's to draw connectors and markers.
 */
package com.valvoza.bbsc.main.holder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvoza.bbsc.databinding.HolderPopOrderStateBinding
import com.valvoza.bbsc.databinding.ItemPopOrderStateBinding
import com.valvoza.uilibrary.bean.OrderStep

import razerdp.basepopup.BasePopupWindow

import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseRecycleViewDataVBHolderSl
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView

/**
 * Bottom popup listing the steps of an order.
 **/
class OrderStatePopHolder(
    activitySl: BaseActivitySl<*>,
    val title: String? = "订单状态"
) : BaseRecycleViewDataVBHolderSl<OrderStep, ItemPopOrderStateBinding>(activitySl) {

    private var pop: BasePopupWindow? = null
    var bindingNew: HolderPopOrderStateBinding? = null
    var creatDate: String? = null

    override fun getRootView(): View {
        if (bindingNew == null){
            bindingNew = HolderPopOrderStateBinding.inflate(activity.layoutInflater)
            bindingNew!!.tvTitle.text = title
        }
        return bindingNew!!.root
    }

    override fun getRecyclerView(): MaxHeightRecyclerView {
        if (bindingNew == null){
            bindingNew = HolderPopOrderStateBinding.inflate(activity.layoutInflater)
            bindingNew!!.tvTitle.text = title
        }
        return bindingNew!!.rv
    }

    override fun setMoreTypeView(
        adapter: DefaultRecyclerAdapter<OrderStep, ItemPopOrderStateBinding>,
        rv: MaxHeightRecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)
        // Bounds the list to between two fifths and four fifths of the screen: on a 2000px screen
        // that is 800 to 1600px.
        rv.setMaxHeight(UIUtilsSl.getScreenHeight()*4/5)
        rv.minimumHeight=UIUtilsSl.getScreenHeight()*2/5
    }

    fun show(creatDate: String?){
        // Stored before showing so rows bound afterwards can put it on the last step.
        this.creatDate = creatDate
        // The popup is built only on the first call; later calls show the same window.
        if (pop==null){
            pop = object : BasePopupWindow(activity) {}
            pop!!.setContentView(getRootView())
            pop!!.setPopupGravity(Gravity.BOTTOM)
        }
        pop!!.showPopupWindow()
    }

    fun dismiss(){
        pop?.dismiss(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        bindingNew = null
    }

    override fun setData(
        itemViewBinding: ItemPopOrderStateBinding,
        item: OrderStep,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        // whether the previous step has been reached
        val isLastStatus = layoutPosition > 0 && adapter!!.data[layoutPosition - 1].status == 1

        // Status 1 marks a reached step. For statuses [1,1,0], row 0 hides its upper line and
        // selects its lower one. Row 1 selects both lines. Row 2 selects its upper line, hides its
        // lower one and selects ivSubmit0 because it is the last row.
        itemViewBinding.run {
            vLineSubmitUp.visibility = if (layoutPosition == 0) View.INVISIBLE else View.VISIBLE
            vLineSubmitUp.isSelected = isLastStatus
            vLineSubmitDown.visibility = if (layoutPosition == adapter!!.data.size -1) View.INVISIBLE else View.VISIBLE
            vLineSubmitDown.isSelected = item.status == 1
            ivSubmit0.isSelected = layoutPosition == adapter!!.data.size -1 || item.status == 1
            // ivSubmit1 replaces ivSubmit0 only on a reached step whose predecessor is not
            // reached, such as row 0 when its status is 1.
            ivSubmit1.visibility = if (isLastStatus.not() && item.status == 1) View.VISIBLE else View.INVISIBLE
            if (isLastStatus.not() && item.status == 1){
                ivSubmit0.visibility= View.GONE
            } else {
                ivSubmit0.visibility= View.VISIBLE
            }
            // Disabled only for a first row that is already reached.
            ivSubmit1.isEnabled = layoutPosition != 0 || item.status != 1
            activity.loadImage(item.img, ivSubmit2)
            tvSubmit.text = item.title
            tvSubmit.isSelected = item.status == 1
            tvDate.visibility =  if (layoutPosition == adapter!!.data.size-1) View.VISIBLE else View.GONE
            // The date appears only on the last row, and only when creatDate is not blank.
            tvDate.visibility=  if (layoutPosition == adapter!!.data.size-1 && creatDate.isNullOrBlank().not()) View.VISIBLE else View.GONE
            tvDate.text = creatDate
        }
    }

    override fun initListener() {
        // Relies on the binding having been inflated already by getRootView or getRecyclerView.
        bindingNew!!.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onItemClick(
        item: OrderStep,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {

    }

    override fun isUseDefault(): Boolean {
        return false
    }

    override fun setFGLine(rv: RecyclerView) {

    }

    /**
     * Inflated without a parent, so no layout params come from the RecyclerView.
     */
    override fun getItemViewBinding(parent: ViewGroup): ItemPopOrderStateBinding =
        ItemPopOrderStateBinding.inflate(activity.layoutInflater)
}
