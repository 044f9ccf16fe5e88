/*
 * Lets the user pick one person from a list and returns the choice to the host activity. The list
 * data comes from a ViewModel scoped to the activity. The user_info_id argument marks the row
 * whose admin_personnel_id matches it as already checked. Any check change on a row returns that
 * row's item as JSON under BaseSelectActivity.RESULT_DATA_NAME with RESULT_OK and finishes the
 * activity.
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
import com.valvoza.module.manager.bean.ManagerSjqyItem
import com.valvoza.module.manager.databinding.ItemSelectKhListBinding
import com.valvoza.module.manager.viewmodel.ManagerSjqyListViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.tool.GsonUtils

/***
 * 选择人员列表
 */
class ManagerSjqySelectListFragment : BaseMVVMRecycleFragment<ManagerSjqyItem, ManagerSjqyListViewModel, ItemSelectKhListBinding>() {

    /**
     * Koin scopes this ViewModel to the host activity, so it is the same instance other fragments
     * of that activity get.
     */
    override val mViewModel: ManagerSjqyListViewModel by activityViewModel()

    override var enableRefresh: Boolean = false

    companion object {
        /***
         * @param bundle 参数，可含 user_info_id（当前选择的用户id）
         *
         */
        fun getInstance(
            bundle: Bundle?,
        ): ManagerSjqySelectListFragment {
            val fragment = ManagerSjqySelectListFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * This is compared against each item's admin_personnel_id, not a field named user_info_id.
     */
    val current_user_info_id: String? by lazy {
        arguments?.getString("user_info_id")
    }

    override fun setFGLine(rv: RecyclerView) {
        // Rows are separated by a vertical divider drawn with fenge_line_2, and fristHide is set
        // to false.
        val decoration = DividerItemDecoration(requireActivity(), RecyclerView.VERTICAL, R.drawable.fenge_line_2)
        decoration.fristHide = false
        rv.addItemDecoration(decoration)
    }

    override fun setData(
        itemViewBinding: ItemSelectKhListBinding, item: ManagerSjqyItem, layoutPosition: Int, itemViewType: Int,
        helper: BaseViewHolder,
    ) {
        val listener = MaterialButton.OnCheckedChangeListener { btn, b ->
            btn.isChecked = true
            val intent = Intent().apply {
                putExtra(BaseSelectActivity.RESULT_DATA_NAME, GsonUtils.toJson(item))
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
        val tag = itemViewBinding.cbDefault.tag
        // Recycled rows still hold the previous item's listener in their tag. It is removed before
        // setting isChecked, so rebinding does not finish the activity with a stale item.
        if (tag != null && tag is MaterialButton.OnCheckedChangeListener) {
            itemViewBinding.cbDefault.removeOnCheckedChangeListener(tag)
        }

        // For example, if user_info_id is "12", only the row with admin_personnel_id "12" starts
        // checked. If it is null or empty, every row starts unchecked.
        itemViewBinding.cbDefault.isChecked = if (current_user_info_id.isNullOrEmpty()) false else item.admin_personnel_id == current_user_info_id
        itemViewBinding.cbDefault.tag = listener
        itemViewBinding.cbDefault.addOnCheckedChangeListener(listener)

        // A null user_name is shown as the text "null".
        itemViewBinding.cbDefault.text = item.user_name.toString()
    }

    // 通过反射调用 ViewBinding 的 inflate 方法创建条目布局
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemSelectKhListBinding {
        // The static inflate is called with a null receiver. Passing false lets the RecyclerView
        // attach the row itself.
        return ItemSelectKhListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemSelectKhListBinding
    }

    /**
     * Row clicks are ignored. Picking goes through the check listener bound in setData.
     */
    override fun onItemClick(item: ManagerSjqyItem, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

}
