/*
 * Base screen for choosing several items from a list and handing them back to the caller. Each row
 * is a checkable MaterialButton tied to its item's isCheck flag, and setData rebinds it on every
 * bind. getResultList counts the selection by scanning the adapter's data, and both the per-check
 * limit and the confirm button use that count. On confirm, the checked items go back as a JSON
 * string under RESULT_DATA_NAME with RESULT_OK, and the screen finishes.
 */
package com.jaldabex.library.base.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.jaldabex.library.base.R
import com.jaldabex.library.base.databinding.ActivityBaseSelectBinding
import com.jaldabex.library.base.databinding.ItemBaseSelectBinding
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.extensions.toColor
import tools.shenle.slbaseandroid.baseall.showToastM
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.view.LoadingLayout

abstract class BaseSelectMoreActivity<VM : BaseViewModelSl, D : CheckBeanInterface> :
    BaseMVVMActivity<VM, ActivityBaseSelectBinding>(),
    MultiplesStatusViewInterface, BaseAdapterInterface<D, ItemBaseSelectBinding> {
    open var fgLineDrawable = R.drawable.fenge_line_2
    open var fristHidefg = true
    override val binding: ActivityBaseSelectBinding by lazy {
        ActivityBaseSelectBinding.inflate(layoutInflater)
    }
    /**
     * Int.MAX_VALUE leaves the count effectively unlimited, and subclasses override it to set a
     * cap.
     */
    open var maxSelectNum = Int.MAX_VALUE//最多可选数量

    var adapter: DefaultRecyclerAdapter<D, ItemBaseSelectBinding>? = null

    override fun setData(
        itemViewBinding: ItemBaseSelectBinding,
        item: D,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        // When this runs, item.isCheck still holds the old value, so the count covers only earlier
        // checks. With maxSelectNum 3 and three rows checked, a fourth check is refused and the
        // button is reset. That reset calls this listener again with false, which keeps
        // item.isCheck false.
        val listener = MaterialButton.OnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                //已经选择的数量
                val selectList = getResultList()
                if (selectList.size >= maxSelectNum) {
                    mViewModel.showToastM("至多选择${maxSelectNum}项")
                    button.isChecked = false
                    return@OnCheckedChangeListener
                }
            }
            item.isCheck = isChecked

        }
        // Recycled row views still carry the listener of the item they showed before. It is kept
        // in the tag and removed first, because otherwise setting isChecked below would change
        // that other item's flag or show the limit toast.
        val oldListener = itemViewBinding.cbDefault.tag
        if (oldListener != null && oldListener is MaterialButton.OnCheckedChangeListener) {
            itemViewBinding.cbDefault.removeOnCheckedChangeListener(oldListener)
        }
        itemViewBinding.cbDefault.setIconResource(R.drawable.selector_check)
        // Restoring the state before the new listener is added means rebinding never runs the
        // limit check.
        itemViewBinding.cbDefault.isChecked = item.isCheck
        itemViewBinding.cbDefault.tag = listener
        itemViewBinding.cbDefault.addOnCheckedChangeListener(listener)
        itemViewBinding.cbDefault.text = item.strName
    }

    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemBaseSelectBinding {
        val binding = ItemBaseSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun initView() {
        initTop()
        // The adapter exists only from here on, and until then getResultList returns an empty
        // list.
        adapter = DefaultRecyclerAdapter.getInstanceLinearLayout(
            binding.rvMain, this, null, fgLineDrawable
            , fristHideFg = fristHidefg
        )
    }

    open fun initTop() {
        binding.dtbTop.dealerOtherName = "确定"
        binding.dtbTop.dealerColor = R.color.main.toColor()
        binding.dtbTop.setOtherOnClickListener {
            //已经选择的数量
            val selectList = getResultList()
            if (selectList.isEmpty()) {
                mViewModel.showToastM("请至少选择一项")
                return@setOtherOnClickListener
            }
            // This repeats the cap check at confirm time, using the same scan of the adapter's
            // data.
            if (selectList.size > maxSelectNum) {
                mViewModel.showToastM("至多选择${maxSelectNum}项")
                return@setOtherOnClickListener
            }
            val intent = Intent().apply {
                putExtra(
                    RESULT_DATA_NAME,
                    GsonUtils.toJson(selectList)
                )
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The result keeps the adapter's data order, not the order in which items were checked.
     */
    fun getResultList(): ArrayList<D> {
        val selectList = ArrayList<D>()
        adapter?.data?.forEach {
            if (it.isCheck) {
                selectList.add(it)
            }
        }
        return selectList
    }

    companion object {
        val RESULT_DATA_NAME = "result_data"
    }

    override fun initListener() {
        super.initListener()
        // Starts the first load through the subclass's onRefresh.
        this.onRefresh()
    }

    override val multiplesStatusView: LoadingLayout get() {
        return binding.multipleStatusView
    }
}
