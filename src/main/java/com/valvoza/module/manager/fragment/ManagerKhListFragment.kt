/*
 * Shows a list of ManagerKhBean rows through the base recycler fragment. That fragment calls
 * initItemViewBinding to create each row view and setData to fill it. Each row shows company,
 * contact and address text and has three action areas that open other screens with the row's
 * user_info_id. Tapping the row itself opens the detail screen. Posting to the
 * "notify_refresh_manager_user" LiveEventBus key from anywhere makes this list reload.
 */
package com.valvoza.module.manager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.module.manager.activity.ManagerAddGjActivity
import com.valvoza.module.manager.activity.ManagerKhDetailActivity
import com.valvoza.module.manager.activity.ManagerSelectLxrActivity
import com.valvoza.module.manager.bean.ManagerKhBean
import com.valvoza.module.manager.databinding.ItemKhListBinding
import com.valvoza.module.manager.viewmodel.ManagerKhListViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 客户列表
 */
class ManagerKhListFragment :
	BaseMVVMRecycleFragment<ManagerKhBean, ManagerKhListViewModel, ItemKhListBinding>() {

	companion object {
		fun getInstance(bundle: Bundle?): ManagerKhListFragment {
			val instance = ManagerKhListFragment()
			instance.arguments = bundle
			return instance
		}
	}


    /**
     * Koin's activityViewModel scopes the ViewModel to the host activity, so fragments in the same
     * activity that request it get the same instance.
     */
    override val mViewModel: ManagerKhListViewModel by activityViewModel()

    override fun setFGLine(rv: RecyclerView) {
        rv.addItemDecoration(
            DividerItemDecoration(
                requireActivity(), 1,
                tools.shenle.slbaseandroid.R.drawable.fenge_line_10_tran
            ).apply { fristHide = false }
        )
    }

    override fun onItemClick(
        item: ManagerKhBean,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Rows without a user_info_id do nothing on tap instead of opening the detail screen with
        // null.
        item.user_info_id?.also {
            ManagerKhDetailActivity.goHere(it)
        }
    }

	override fun setData(
		itemViewBinding: ItemKhListBinding,
		item: ManagerKhBean,
		layoutPosition: Int,
		itemViewType: Int,
		helper: BaseViewHolder
	) {
        itemViewBinding.tvName.text = item.company_name
        // String templates print a null user_name or tel as the text "null".
        itemViewBinding.tvDesc.text = "客户信息：${item.user_name}    ${item.tel}"
        itemViewBinding.tvAddress.text = item.address
        // The listeners are replaced on every bind, so a recycled row always acts on the item it
        // currently shows.
        itemViewBinding.llTjgj.setOnClickListener {
            ManagerAddGjActivity.goHere(user_info_id = item.user_info_id, customer_name = item.customer_name)
        }
        itemViewBinding.llDkxd.setOnClickListener {
            // The target screen is named by a string. The bundle carries the id and a prebuilt
            // "name phone" line under "showInfo".
            UIUtilsSl.getContext().goWhere(
                "DkxdActivity",
                bundleOf(
                    "user_info_id" to item.user_info_id,
                    "showInfo" to "${item.user_name} ${item.tel}"
                )
            )
        }
        itemViewBinding.llLxkh.setOnClickListener {
            ManagerSelectLxrActivity.goHere(user_info_id = item.user_info_id)
        }
	}

	override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemKhListBinding {
        return ItemKhListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
	}

    // 监听客户管理的刷新通知，刷新列表
    override fun setMoreTypeView(adapter: BaseQuickAdapter<ManagerKhBean, BaseViewHolder>, rv: RecyclerView) {
        // The super call keeps the base adapter setup. observe(this) ties the observer to this
        // fragment's lifecycle, so refreshes stop once the fragment is destroyed.
        super.setMoreTypeView(adapter, rv)
        (LiveEventBus
            .get("notify_refresh_manager_user", String::class.java)
            .observe(this) {
                // The String payload is ignored, and any post to the key triggers a reload.
                onRefresh()
            })
    }
}
