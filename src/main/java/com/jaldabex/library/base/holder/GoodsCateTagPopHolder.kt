/*
 * Shows a list of TagX rows in a popup anchored under a view, lets the user toggle each row's
 * is_check, and on dismissal joins the checked rows into comma-separated id and tag strings passed
 * to back. getRootView and getRecyclerView share one lazily inflated HolderPopSelectBinding, so
 * whichever runs first inflates it. show builds the popup around that root once and reuses it. The
 * tvCz click unchecks every row and the tvOk click dismisses, which reports the selection and then
 * forwards to dismissListener.
 */
package com.jaldabex.library.base.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.bean.TagX
import com.jaldabex.library.base.databinding.HolderPopSelectBinding
import com.jaldabex.library.base.databinding.ItemCateBrandBinding
import razerdp.basepopup.BasePopupWindow
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.BaseFragmentSl
import tools.shenle.slbaseandroid.baseall.BaseRecycleViewDataVBHolderSl
import tools.shenle.slbaseandroid.baseall.RecycleListStytle
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView

/**
 * back receives the checked tag ids first and the tag names second, both empty strings when
 * nothing is checked.
 */
class GoodsCateTagPopHolder(val fragment: BaseFragmentSl<*, *>, val back: ((String, String) -> Unit)) :
    BaseRecycleViewDataVBHolderSl<TagX, ItemCateBrandBinding>(fragment) {
    /**
     * Created on the first show call and reused after that.
     */
    private var pop: BasePopupWindow? = null
    var dismissListener: BasePopupWindow.OnDismissListener? = null

    override fun isUseDefault(): Boolean {
        return false
    }

    //懒加载，在 onDestroy 中释放
    var bindingNew: HolderPopSelectBinding? = null
    /**
     * Same inflate-if-null check as getRecyclerView, so both return views from one binding
     * whichever is called first.
     */
    override fun getRootView(): View {
        if (bindingNew == null) {
            bindingNew = HolderPopSelectBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, activity.layoutInflater) as HolderPopSelectBinding
        }
        return bindingNew!!.root
    }

    override fun getRecyclerView(): MaxHeightRecyclerView {
        if (bindingNew == null) {
            bindingNew = HolderPopSelectBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, activity.layoutInflater) as HolderPopSelectBinding
        }
        return bindingNew!!.rvPopSelect
    }

    /**
     * Rows use list style when the fragment implements OtherListStyle, and grid style otherwise.
     */
    override fun getListStyle(rv: RecyclerView): Int {
        return if (fragmentSl is OtherListStyle) {
            RecycleListStytle.list_style
        } else {
            RecycleListStytle.grid_style
        }
    }

    override fun setFGLine(rv: RecyclerView) {

    }

    override fun initListener() {
    }

    override fun setMoreTypeView(
        adapter: DefaultRecyclerAdapter<TagX, ItemCateBrandBinding>,
        rv: MaxHeightRecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)
        // Caps the list at a third of the screen, e.g. 800px on a 2400px-tall screen; longer lists
        // scroll inside it.
        rv.setMaxHeight(UIUtilsSl.getScreenHeight() / 3)
        rv.setPadding(
            UIUtilsSl.dip2px(20),
            UIUtilsSl.dip2px(8),
            UIUtilsSl.dip2px(20),
            UIUtilsSl.dip2px(8)
        )
        // Relies on bindingNew already being inflated by getRootView or getRecyclerView.
        bindingNew!!.tvCz.setOnClickListener { clear() }
        bindingNew!!.tvOk.setOnClickListener { dismiss() }
    }

    override fun getItemViewBinding(parent: ViewGroup): ItemCateBrandBinding {
        return ItemCateBrandBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemCateBrandBinding
    }

    override fun setData(
        itemViewBinding: ItemCateBrandBinding,
        item: TagX,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        // is_check drives both the check icon's visibility and the selected state of the text and
        // row.
        itemViewBinding.ivSelect.visibility = if (item.is_check) View.VISIBLE else View.GONE
        itemViewBinding.tvSelect.text = item.tag
        itemViewBinding.tvSelect.isSelected = item.is_check
        itemViewBinding.llSelect.isSelected = item.is_check
    }

    override fun onItemClick(item: TagX, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Toggles the shared item in place, so makeSure later sees the change; only this row is
        // redrawn.
        item.is_check = !item.is_check
        adapter?.notifyItemChanged(position)
    }

    fun show(view: View) {
        if (pop == null) {
            // Built only while pop is null, so this dismiss listener is attached once.
            pop = object : BasePopupWindow(fragment as Fragment) {}.apply {
                this.setContentView(getRootView())
                setAlignBackground(true)
                setAlignBackgroundGravity(Gravity.LEFT or Gravity.TOP)
                setPopupGravityMode(
                    BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                    BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
                )
                popupGravity = Gravity.LEFT or Gravity.BOTTOM
                setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        // Runs on every dismissal, including the tvOk click, so the selection is
                        // reported before the outer listener hears of it.
                        makeSure()
                        this@GoodsCateTagPopHolder.dismissListener?.onDismiss()
                    }
                })
            }
        }
        pop!!.showPopupWindow(view)

    }

    private fun makeSure() {
        var tags = StringBuilder()
        var tagIds = StringBuilder()
        adapter?.data?.forEach {
            if (it.is_check) {
                // A separator is added only after the first checked row; e.g. checked rows (1,
                // "A") and (3, "C") give "1,3" and "A,C".
                if (tagIds.isNotEmpty()) {
                    tags.append(",")
                    tagIds.append(",")
                }
                tags.append(it.tag)
                tagIds.append(it.tag_id)
            }
        }
        back(tagIds.toString(), tags.toString())
    }

    fun dismiss() {
        pop?.dismiss(true)
    }

    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    fun setOnDismissListener(listener: BasePopupWindow.OnDismissListener) {
        dismissListener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the next getRootView or getRecyclerView call inflates a fresh one.
        bindingNew = null
    }

    fun clear() {
        // Redraws only rows that were checked; nothing is reported here, since back runs only on
        // dismissal.
        adapter?.data?.forEachIndexed { index, tagX ->
            if (tagX.is_check) {
                tagX.is_check = false
                adapter?.notifyItemChanged(index)
            }
        }
    }
}
