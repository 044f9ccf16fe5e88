/*
 * A base screen that shows a single-choice list and returns the picked item to the calling
 * activity. initView titles the page and builds a linear adapter on rvMain, which calls back into
 * this class to inflate and bind rows. initListener then calls onRefresh. Checking a row's button
 * puts that item in the result under RESULT_DATA_NAME and finishes the page. Subclasses supply the
 * title.
 */
package com.jaldabex.library.base.activity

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
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.view.LoadingLayout

abstract class BaseSelectActivity<VM : BaseViewModelSl, D> :
    BaseMVVMActivity<VM, ActivityBaseSelectBinding>(), MultiplesStatusViewInterface,
    BaseAdapterInterface<D,ItemBaseSelectBinding> {
    open var fgLineDrawable = R.drawable.fenge_line_2
    open var fristHidefg: Boolean = true
    /**
     * Null until initView runs.
     */
    var adapter: DefaultRecyclerAdapter<D, ItemBaseSelectBinding>? = null
    /**
     * Lazy, so binding returns the same inflated instance on every call.
     */
    private val viewBinding: ActivityBaseSelectBinding by lazy {
        ActivityBaseSelectBinding.inflate(layoutInflater)
    }

    companion object {
        val RESULT_DATA_NAME = "result_data"
    }

    override fun initView() {
        binding.dtbTop.dealerName = getTitleName()
        adapter = DefaultRecyclerAdapter.getInstanceLinearLayout(
            binding.rvMain, this, null,
            fgLineDrawable, fristHideFg = fristHidefg
        )
    }

    override val binding: ActivityBaseSelectBinding get() = viewBinding

    override fun initItemViewBinding(parent: ViewGroup, viewType: Int):ItemBaseSelectBinding {
        return ItemBaseSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }


    /**
     * The row whose layoutPosition matches this is drawn checked. The default of -1 matches no
     * row, so nothing starts checked.
     */
    var currentPosition: Int=-1

    override fun setData(itemViewBinding: ItemBaseSelectBinding, item: D, layoutPosition: Int, itemViewType: Int, helper: BaseViewHolder) {
        // Any check change returns the item to the caller and closes the page
        val changeListener = MaterialButton.OnCheckedChangeListener { button, isChecked ->
            val intent = Intent()
            // String items are returned as they are and anything else as Gson JSON, so a caller
            // with a non-String D must parse the extra back.
            intent.putExtra(
                RESULT_DATA_NAME,
                if (item is String) item else GsonUtils.toJson(item)
            );
            setResult(RESULT_OK, intent);
            finish()

        }

        // The previous listener is kept in the button's tag. On a recycled row it is removed
        // before isChecked is set; otherwise setting the check state would fire it, return the old
        // row's item and close the page.
        val listener =
            itemViewBinding.cbDefault.tag
        if (listener != null && listener is MaterialButton.OnCheckedChangeListener) {
            itemViewBinding.cbDefault.removeOnCheckedChangeListener(listener)
        }
        itemViewBinding.cbDefault.isChecked = currentPosition == layoutPosition
        itemViewBinding.cbDefault.tag = changeListener
        // It is added after isChecked is set, so the programmatic check does not produce a result.
        itemViewBinding.cbDefault.addOnCheckedChangeListener(changeListener)
        itemViewBinding.cbDefault.text = item.toString()

    }

    override fun initListener() {
        super.initListener()
        onRefresh()
    }


    override val multiplesStatusView: LoadingLayout get() {
        return binding.multipleStatusView
    }

    abstract fun getTitleName(): String
}
