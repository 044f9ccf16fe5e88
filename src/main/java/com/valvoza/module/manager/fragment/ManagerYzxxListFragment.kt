/*
 * Shows a list of items in a recycler whose hooks are called by the base fragment. Each row shows
 * the consignee, the nature and three labelled lines: quantity, total amount and date. Tapping a
 * row opens the detail screen for its order id. The view model is scoped to the host activity, so
 * other screens in that activity share the same list state. A bus event on a fixed key reloads the
 * list.
 */
package com.valvoza.module.manager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.module.manager.activity.ManagerYzxxDetailActivity
import com.valvoza.module.manager.bean.ManagerYzxxItem
import com.valvoza.module.manager.databinding.ItemYzxxListBinding
import com.valvoza.module.manager.viewmodel.ManagerYzxxListViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration

class ManagerYzxxListFragment :
    BaseMVVMRecycleFragment<ManagerYzxxItem, ManagerYzxxListViewModel, ItemYzxxListBinding>() {

    companion object {

        /**
         * A null bundle leaves the fragment without arguments.
         */
        fun getInstance(bundle: Bundle? = null): ManagerYzxxListFragment {
            return ManagerYzxxListFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Koin gives the activity's instance, so it outlives this fragment.
     */
    override val mViewModel: ManagerYzxxListViewModel by activityViewModel()

    override fun setFGLine(rv: RecyclerView) {
        val decoration = DividerItemDecoration(
            requireActivity(),
            1,
            tools.shenle.slbaseandroid.R.drawable.fenge_line_10_tran
        )
        decoration.fristHide = false
        rv.addItemDecoration(decoration)
    }

    override fun onItemClick(
        item: ManagerYzxxItem,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        // Rows without an order id do nothing when tapped.
        item.order_id?.let { ManagerYzxxDetailActivity.goHere(it) }
    }

    override fun setData(
        itemViewBinding: ItemYzxxListBinding,
        item: ManagerYzxxItem,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {

        itemViewBinding.tvName.text = item.consignee
        itemViewBinding.tvType.text = item.nature
        itemViewBinding.tvDesc.text =
            "销售数量：${item.goods_number}" + "\n" + "合计金额：${item.money_paid}" + "\n" + "日期：${item.create_time}"


    }

    override fun initItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemYzxxListBinding {

        // Passing false for attach lets the recycler add the row view itself.
        return ItemYzxxListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun setMoreTypeView(
        adapter: BaseQuickAdapter<ManagerYzxxItem, BaseViewHolder>,
        rv: RecyclerView
    ) {
        // The base setup runs first, then the refresh listener is added.
        super.setMoreTypeView(adapter, rv)
        LiveEventBus
            .get("notify_refresh_manager_yzxx_list", String::class.java)
            .observe(this) {
                onRefresh()
            }
    }


}
