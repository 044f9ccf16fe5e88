/*
 * Shows a list of contact entries for the user id passed in the arguments, backed by a view model
 * that Koin builds with that id. The bottom button and the name field in each row open one shared
 * dialog with name and phone inputs. Saving checks both inputs and then passes them to
 * mViewModel.addLxr together with the entry's contact_id. The list reloads whenever
 * "notify_refresh_manager_lxr_list" is posted. The dialog binding is reused between openings and
 * cleared when the view is destroyed.
 */
package com.valvoza.module.manager.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.jaldabex.library.base.view.DealerSubmitText
import com.valvoza.module.manager.bean.ContactInfo
import com.valvoza.module.manager.databinding.ItemManagerUserLxrBinding
import com.valvoza.module.manager.databinding.LayoutAddLxrBinding
import com.valvoza.module.manager.viewmodel.ManagerLxrListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.BaseMessageDialog

class ManagerKhDetailLxrFragment :
    BaseMVVMRecycleFragment<ContactInfo, ManagerLxrListViewModel, ItemManagerUserLxrBinding>() {

    companion object {
        /**
         * Stores the id under "user_info_id", the key mViewModel reads when it is built. A null id
         * is stored as null.
         */
        fun getInstance(user_info_id: String? = null): ManagerKhDetailLxrFragment {
            val fragment = ManagerKhDetailLxrFragment()
            val bundle = Bundle()
            bundle.putString("user_info_id", user_info_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initflBottom(fl: FrameLayout) {
        // requireNotNull throws if mContext has not been set when the bottom bar is built.
        var dealerSubmitText = DealerSubmitText(requireNotNull(mContext))
        dealerSubmitText.dealerName = "添加联系人"
        dealerSubmitText.setOnClickListener {
            // Passes a new ContactInfo, so the dialog is filled and saved from a default object
            // rather than from an existing row.
            showCreateTc(ContactInfo())
        }

        fl.addView(dealerSubmitText)

    }

    override fun setFGLine(rv: RecyclerView) {
        rv.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                1,
                tools.shenle.slbaseandroid.R.drawable.fenge_line_10_tran
            )
        )
    }

    /**
     * The id is read lazily from arguments on first use, so the bundle from getInstance must
     * already be attached by then.
     */
    override val mViewModel: ManagerLxrListViewModel by viewModel { parametersOf(arguments?.getString("user_info_id")) }

    override fun setMoreTypeView(
        adapter: BaseQuickAdapter<ContactInfo, BaseViewHolder>,
        rv: RecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)

        // The observer is bound to this fragment's lifecycle. The posted string is ignored, and
        // any post triggers onRefresh.
        LiveEventBus.get("notify_refresh_manager_lxr_list", String::class.java).observe(this) {
            onRefresh()
        }
    }

    override fun setData(
        itemViewBinding: ItemManagerUserLxrBinding,
        item: ContactInfo,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        itemViewBinding.detLxr.dealerText = item.contact_name
        itemViewBinding.detLxfs.dealerText = item.contact_mobile
        // Joins the creation time and the adder into one text line, separated by fixed runs of
        // spaces.
        itemViewBinding.tvTime.setText(
            "添加时间  " + item.create_time + "          " +
                    "添加人  " + item.admin_user
        )

        // Editing a row starts only from the name field's extra click listener, because
        // onItemClick does nothing.
        itemViewBinding.detLxr.setOtherOnClickListener { showCreateTc(item) }


    }

    var yzpzTc: BaseMessageDialog? = null
    var yzpzBinding: LayoutAddLxrBinding? = null
    private fun showCreateTc(item: ContactInfo) {
        // The layout is inflated once and then reused, so later calls only reset the two texts.
        // The activity must be non-null here, or the !! throws.
        if (yzpzBinding == null) {
            yzpzBinding = LayoutAddLxrBinding.inflate(activity?.layoutInflater!!)
        }
        yzpzBinding?.etName?.setText(item.contact_name)
        yzpzBinding?.etPhone?.setText(item.contact_mobile)
        // The earlier dialog is handed to showMsgTC, and the dialog it returns replaces the stored
        // one.
        yzpzTc = showMsgTC(
            activity as Activity,
            yzpzTc,
            {
                // Both values are trimmed, so input made only of whitespace counts as empty and
                // fails the checks below.
                var name = yzpzBinding?.etName?.text?.toString()?.trim()
                var phone = yzpzBinding?.etPhone?.text?.toString()?.trim()
                // Yields the validation message, or null once the contact is submitted
                if (name.isNullOrEmpty()) {
                    UIUtilsSl.showToastSafeM(mViewModel, "请输入联系人姓名")
                    "请输入联系人姓名"
                } else if (phone.isNullOrEmpty()) {
                    UIUtilsSl.showToastSafeM(mViewModel, "请输入联系人电话")
                    "请输入联系人电话"
                } else {
                    // Uses the contact_id of the edited row, or of the blank ContactInfo when the
                    // bottom button opened the dialog.
                    mViewModel.addLxr(item.contact_id, name, phone)
                    null
                }
            },
            title = "", okStr = "保存"
        )
            .setShowView(yzpzBinding?.root)
    }

    override fun onItemClick(
        item: ContactInfo,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
    }

    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemManagerUserLxrBinding {
        return ItemManagerUserLxrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is recreated, the next dialog inflates a fresh layout. yzpzTc itself is
        // kept.
        yzpzBinding = null
    }
}
