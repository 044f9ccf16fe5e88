/*
 * Builds a popup that lists Brand items and lets the user check several at once. Each click flips
 * a brand's is_check flag. The reset button clears every flag, and the OK button closes the popup.
 * Every dismissal, whichever way it happens, runs makeSure. makeSure joins the checked brands' ids
 * and names with commas and passes both strings to back. The popup layout is held in bindingNew:
 * it is inflated by whichever of getRootView or getRecyclerView runs first, and both return views
 * from that same binding.
 */
package com.valvoza.bbsc.main.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.databinding.HolderPopSelectBinding
import com.jaldabex.library.base.databinding.ItemCateBrandBinding
import com.valvoza.bbsc.bean.Brand
import com.valvoza.bbsc.main.fragment.GoodsCateAllFragment

import razerdp.basepopup.BasePopupWindow

import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.BaseFragmentSl
import tools.shenle.slbaseandroid.baseall.BaseRecycleViewDataVBHolderSl
import tools.shenle.slbaseandroid.baseall.RecycleListStytle
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView

class GoodsCateBrandPopHolder(
        val fragment: BaseFragmentSl<*, *>,
        val back: (ids: String, brands: String) -> Unit
) : BaseRecycleViewDataVBHolderSl<Brand, ItemCateBrandBinding>(fragment) {

    /**
     * Inflates the popup layout only if it has not been inflated yet, so this method and
     * getRecyclerView share one binding.
     */
    override fun getRootView(): View {
        bindingNew ?: kotlin.run {
            bindingNew = HolderPopSelectBinding.inflate(activity.layoutInflater)
        }
        return bindingNew!!.root
    }

    override fun getRecyclerView(): MaxHeightRecyclerView {
        bindingNew ?: kotlin.run {
            bindingNew = HolderPopSelectBinding.inflate(activity.layoutInflater)
        }
        return bindingNew!!.rvPopSelect
    }

    override fun getListStyle(rv: RecyclerView): Int {
       // Uses a single-column list inside GoodsCateAllFragment and a grid everywhere else.
       return if (fragmentSl is GoodsCateAllFragment) {
             RecycleListStytle.list_style
        } else {
            RecycleListStytle.grid_style
        }
    }


    override fun setMoreTypeView(adapter: DefaultRecyclerAdapter<Brand, ItemCateBrandBinding>, rv: MaxHeightRecyclerView) {
        super.setMoreTypeView(adapter, rv)
        // Limits the list's height to one third of the screen height, so a long brand list scrolls
        // inside the popup.
        rv.setMaxHeight(UIUtilsSl.getScreenHeight() / 3)
        rv.setPadding(UIUtilsSl.dip2px(20), UIUtilsSl.dip2px(8), UIUtilsSl.dip2px(20), UIUtilsSl.dip2px(8))
        // Uses bindingNew!!, so the binding must already have been inflated by getRootView or
        // getRecyclerView before this runs.
        bindingNew!!.tvCz.setOnClickListener {
            clear()
        }

        bindingNew!!.tvOk.setOnClickListener {
            // Only dismisses the popup. The result is reported by the dismiss listener set in
            // show.
            dismiss()
        }
    }

    /**
     * Example: the checked brands are A with id 3 and B with id 7. Then back receives "3,7" and
     * "A,B". If nothing is checked, both strings are empty.
     */
    private fun makeSure() {
        val brands = StringBuilder()
        val brandIds = StringBuilder()
        adapter?.data?.forEach {
            if (it.is_check) {

                // Names and ids get a comma at the same time, so both strings keep the same number
                // of entries in the same order.
                if (brandIds.isNotEmpty()) {
                    brands.append(",")
                    brandIds.append(",")
                }
                brands.append(it.brand_name)
                brandIds.append(it.brand_id)
            }
        }
        back(brandIds.toString(), brands.toString())

    }


    override fun initListener() {

    }

    override fun isUseDefault(): Boolean {
        return false
    }

    override fun setFGLine(rv: RecyclerView) {
    }

    override fun getItemViewBinding(parent: ViewGroup): ItemCateBrandBinding = ItemCateBrandBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
    ) //标签填充到布局里

    override fun setData(itemViewBinding: ItemCateBrandBinding, item: Brand, layoutPosition: Int, itemViewType: Int, helper: BaseViewHolder) {

        itemViewBinding.ivSelect.visibility = if (item.is_check) View.VISIBLE else View.GONE
        itemViewBinding.tvSelect.text = item.brand_name
        itemViewBinding.tvSelect.isSelected = item.is_check
        itemViewBinding.llSelect.isSelected = item.is_check
    }


    override fun onItemClick(item: Brand, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Flips the brand's check state. Nothing is reported until the popup is dismissed.
        item.is_check = !item.is_check
        adapter?.notifyItemChanged(position)
    }

    private var pop: BasePopupWindow? = null
    fun show(view: View) {
        // The popup is created once and then reused, so the listener and the checked states carry
        // over between shows.
        if (pop == null) {
            pop = object : BasePopupWindow(fragment) {
            }
            pop!!.contentView = getRootView()
            pop!!.setAlignBackground(true)
            pop!!.setAlignBackgroundGravity(Gravity.TOP or Gravity.LEFT)
            pop!!.setPopupGravityMode(
                    BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                    BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
            )
            pop!!.popupGravity = Gravity.BOTTOM or Gravity.LEFT
            // Because makeSure runs on every dismissal, the selection is reported even when the
            // popup is closed without pressing OK.
            pop!!.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    makeSure()
                }

            })
        }
        pop!!.showPopupWindow(view)
    }

    fun dismiss() {
        pop?.dismiss(true)
    }


    var bindingNew: HolderPopSelectBinding? = null

    override fun onDestroy() {
        super.onDestroy()
        // Drops the layout binding. Calling getRootView or getRecyclerView afterwards would
        // inflate a new one.
        bindingNew = null
    }

    fun clear() {
        adapter?.data?.forEachIndexed { index, it ->
            if (it.is_check) {
                it.is_check = false
                // Redraws only the rows whose state changed. The cleared result is not reported
                // until the popup is dismissed.
                adapter?.notifyItemChanged(index)
            }
        }
    }
}
