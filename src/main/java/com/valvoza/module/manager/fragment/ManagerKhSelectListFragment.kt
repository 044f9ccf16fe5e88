/*
 * Shows the same customer list as a single-choice picker, sharing the activity-scoped
 * ManagerKhListViewModel. Each row is a checkable MaterialButton. It starts checked when its
 * user_info_id equals the "user_info_id" argument. Checking any row sends that row to the calling
 * activity as JSON under BaseSelectActivity.RESULT_DATA_NAME and then finishes the activity. The
 * "type" argument chooses whether the button shows the company name, the customer name or the name
 * and phone.
 */
package com.valvoza.module.manager.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.jaldabex.library.base.activity.BaseSelectActivity
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.module.manager.bean.ManagerKhBean
import com.valvoza.module.manager.databinding.ItemSelectKhListBinding
import com.valvoza.module.manager.viewmodel.ManagerKhListViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.tool.GsonUtils

/**
 * 客户选择列表
 */
class ManagerKhSelectListFragment :
    BaseMVVMRecycleFragment<ManagerKhBean, ManagerKhListViewModel, ItemSelectKhListBinding>() {

    override var enableRefresh: Boolean = false

      companion object {
		fun getInstance(bundle: Bundle?): ManagerKhSelectListFragment {
			val instance = ManagerKhSelectListFragment()
			instance.arguments = bundle
			return instance
		}
	}

    override val mViewModel: ManagerKhListViewModel by activityViewModel()

    /**
     * This is read once. If the arguments or the key are missing, it is null, and setData then
     * checks no row.
     */
    val current_user_info_id by lazy {
        arguments?.getString("user_info_id")
    }

    override fun setFGLine(rv: RecyclerView) {
        rv.addItemDecoration(
            DividerItemDecoration(
                requireActivity(), 1,
                tools.shenle.slbaseandroid.R.drawable.fenge_line_2
            ).apply { fristHide = false }
        )
    }

    /**
     * This is left empty because selection runs through each row's button check listener.
     */
    override fun onItemClick(
        item: ManagerKhBean,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

    }

    /**
     * This defaults to 0. Any value other than 1 or 2 shows the name and phone.
     */
    val type by lazy {
        arguments?.getInt("type", 0) ?: 0
    }

    override fun setData(
        itemViewBinding: ItemSelectKhListBinding,
        item: ManagerKhBean,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        // The listener fires on both check and uncheck. Tapping a preselected row unchecks it, so
        // the row is checked again and still returned as the choice.
        val listener = MaterialButton.OnCheckedChangeListener { buttonView, isChecked ->
            buttonView.isChecked = true
            Intent().apply {
                // The whole item is serialized with Gson, so the caller must read it back as a
                // ManagerKhBean.
                putExtra(BaseSelectActivity.RESULT_DATA_NAME, GsonUtils.toJson(item))
                requireActivity().setResult(Activity.RESULT_OK, this)
                requireActivity().finish()
            }
        }

        // The previous listener is kept in the tag and removed first. Otherwise setting isChecked
        // on a recycled button would fire the old row's listener, return that customer and close
        // the screen.
        itemViewBinding.cbDefault.apply {
            (itemViewBinding.cbDefault.tag as? MaterialButton.OnCheckedChangeListener)?.let { onCheckedChangeListener ->
                removeOnCheckedChangeListener(onCheckedChangeListener)
            }
            // The state is set before the new listener is attached, so binding a row never counts
            // as a selection.
            isChecked = if (current_user_info_id.isNullOrEmpty()) false else item.user_info_id == current_user_info_id
            // Keeping the listener in the tag lets the next bind of this view remove it.
            tag = listener
            addOnCheckedChangeListener(listener)
            text = when(type) {
                1 -> item.company_name
                2 -> item.customer_name
                else -> {
                    // A null user_name or tel is printed as "null".
                    item.user_name + "       " + item.tel
                }
            }
        }
    }

    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemSelectKhListBinding {
        return ItemSelectKhListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
