/*
 * Shows a customer's follow-up records as a recycler list and fills each row from a
 * ManagerFollowItem. Tapping a row opens ManagerAddGjActivity to edit that record, and a bottom
 * button opens it to add a new one. The list view model is built from the "user_info_id" argument
 * that getInstance stores, while the customer name comes from a view model shared with the host
 * activity. Any "notify_refresh_manager_follow" event on LiveEventBus reloads the list through
 * onRefresh.
 */
package com.valvoza.module.manager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.jaldabex.library.base.view.DealerSubmitText
import com.valvoza.module.manager.activity.ManagerAddGjActivity
import com.valvoza.module.manager.bean.ManagerFollowItem
import com.valvoza.module.manager.databinding.ItemManagerUserGjqkBinding
import com.valvoza.module.manager.viewmodel.ManagerAddUserViewModel
import com.valvoza.module.manager.viewmodel.ManagerGjqkListViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ManagerKhDetailGjqkFragment :
    BaseMVVMRecycleFragment<ManagerFollowItem, ManagerGjqkListViewModel, ItemManagerUserGjqkBinding>() {

    /**
     * Scoped to the activity, so customer_name is read from the state the host activity holds.
     */
    val mViewModelP: ManagerAddUserViewModel by activityViewModel()
    /**
     * Koin passes the "user_info_id" argument into the view model; it is null if the fragment was
     * created without that argument.
     */
    override val mViewModel: ManagerGjqkListViewModel by viewModel {
        parametersOf(
            arguments?.getString(
                "user_info_id"
            )
        )
    }

    override fun initflBottom(fl: FrameLayout) {
        // mContext!! throws if this runs before the fragment has a context.
        submitView = DealerSubmitText(mContext!!).also {
            it.dealerName = "添加跟进情况"
            it.setOnClickListener {
                // A null follow id opens the activity to create a record instead of editing one.
                ManagerAddGjActivity.goHere(null, mViewModel.user_info_id, mViewModelP.customer_name)
            }
        }
        fl.addView(submitView)

    }

    var submitView: DealerSubmitText? = null


    companion object {
        /**
         * The id goes into arguments rather than a field, so the view model lookup can read it
         * when the fragment first needs it.
         */
        fun getInstance(
            user_info_id: String? = null
        ): ManagerKhDetailGjqkFragment {
            val fragment = ManagerKhDetailGjqkFragment()
            val bundle = Bundle()
            bundle.putString("user_info_id", user_info_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onItemClick(
        item: ManagerFollowItem,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Passing the tapped item's follow_id opens that existing record instead of a blank one.
        ManagerAddGjActivity.goHere(item.follow_id, mViewModel.user_info_id,mViewModelP.customer_name)

    }

    override fun setData(
        itemViewBinding: ItemManagerUserGjqkBinding,
        item: ManagerFollowItem,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        itemViewBinding.dtDate.dealerText = item.follow_time
        itemViewBinding.dtLxr.dealerText = item.contact_name
        itemViewBinding.dtGjfs.dealerText = item.follow_type_name
        itemViewBinding.dtXcsj.dealerText = item.next_time
        itemViewBinding.dtGtnr.dealerText = item.content
    }

    // Inflates the item binding through its generated static inflate method
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemManagerUserGjqkBinding {
        // The receiver is null because inflate is static, and false leaves attaching the row to
        // the RecyclerView.
        return ItemManagerUserGjqkBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemManagerUserGjqkBinding
    }

    override fun setMoreTypeView(
        adapter: BaseQuickAdapter<ManagerFollowItem, BaseViewHolder>,
        rv: RecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)

        // Bound to the fragment's lifecycle, and the String payload is ignored, so any post
        // triggers a full refresh.
        LiveEventBus.get("notify_refresh_manager_follow", String::class.java)
            .observe(this as LifecycleOwner) { s: String ->
                onRefresh()
            }
    }
}
