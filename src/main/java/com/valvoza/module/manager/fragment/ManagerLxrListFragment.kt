/*
 * Shows a user's contacts either as a picker or as a plain list with call buttons. getInstance
 * writes the arguments, and lazy fields read them: user_info_id goes to the ViewModel, contact_id
 * marks the preselected row and isSelect picks the mode. In picking mode, checking a row returns
 * that contact as JSON to the host activity and finishes it. In list mode, refresh is turned on
 * and each row's call area dials the contact.
 */
package com.valvoza.module.manager.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.jaldabex.library.base.activity.BaseSelectActivity
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.module.manager.bean.ContactInfo
import com.valvoza.module.manager.databinding.ItemLxrListBinding
import com.valvoza.module.manager.viewmodel.ManagerLxrListViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import tools.shenle.slbaseandroid.baseall.onToCallWindow
import tools.shenle.slbaseandroid.tool.GsonUtils

/***
 * 联系人数据列表
 */
class ManagerLxrListFragment : BaseMVVMRecycleFragment<ContactInfo, ManagerLxrListViewModel, ItemLxrListBinding>() {

    /**
     * The ViewModel gets user_info_id as its construction parameter, which is null when arguments
     * or the key are absent.
     */
    override val mViewModel: ManagerLxrListViewModel by viewModel{ parametersOf(arguments?.getString("user_info_id")) }

    //是否选择模式
    val isSelect: Boolean by lazy {
        // Bundle.getBoolean gives false for a missing key, so a bundle passed to the second
        // getInstance without isSelect opens list mode, not picking mode.
        arguments?.getBoolean("isSelect") ?: false
    }

    override var enableRefresh: Boolean = false

    companion object {
        /***
         * @param user_info_id 传给ViewModel的用户信息id
         * @param contact_id 当前选择的联系人id
         * @param isSelect true - 选择模式 false- 仅显示列表 默认为true
         *
         */
        fun getInstance(user_info_id : String?,contact_id: String? = null,isSelect : Boolean = true): ManagerLxrListFragment {
            // The arguments are kept in the fragment's Bundle, so they are still there when the
            // system recreates the fragment.
            val fragment = ManagerLxrListFragment()
            val bundle = Bundle()
            bundle.putString("user_info_id", user_info_id)
            bundle.putString("contact_id", contact_id)
            bundle.putBoolean("isSelect", isSelect)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The bundle is used as given, so callers must supply the same keys: user_info_id,
         * contact_id and isSelect.
         */
        fun getInstance(
            bundle: Bundle?,
        ): ManagerLxrListFragment {
            val fragment = ManagerLxrListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is read once on first use. Later changes to arguments are not seen.
     */
    val current_contact_id: String? by lazy {
        arguments?.getString("contact_id")
    }

    override fun initView() {
        // This runs before super.initView(), so list mode turns refresh on and picking mode leaves
        // it off.
        enableRefresh = !isSelect
        super.initView()
    }


    override fun setData(
        itemViewBinding: ItemLxrListBinding, item: ContactInfo, layoutPosition: Int, itemViewType: Int,
        helper: BaseViewHolder,
    ) {

        if(isSelect){
            // The new checked state is not read. Any check change on the row returns this row's
            // item.
            val listener = MaterialButton.OnCheckedChangeListener { btn, b ->
                val intent = Intent().apply {
                    putExtra(BaseSelectActivity.RESULT_DATA_NAME, GsonUtils.toJson(item))
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            val tag = itemViewBinding.cbDefault.tag
            // Rows are recycled. The old item's listener is removed first, so setting isChecked
            // below cannot return the wrong contact.
            if (tag != null && tag is MaterialButton.OnCheckedChangeListener) {
                itemViewBinding.cbDefault.removeOnCheckedChangeListener(tag)
            }
            // For example, if current_contact_id is "7", only the row whose contact_id is "7"
            // starts checked. If it is null or empty, every row starts unchecked.
            itemViewBinding.cbDefault.isChecked = if (current_contact_id.isNullOrEmpty()) false else item.contact_id == current_contact_id
            // The listener is kept in the view's tag so the next bind can find it and remove it.
            itemViewBinding.cbDefault.tag = listener
            itemViewBinding.cbDefault.addOnCheckedChangeListener(listener)
        }

        itemViewBinding.llCall.visibility = if(isSelect) View.GONE else View.VISIBLE
        // The name and the mobile number share one label, separated by spaces.
        itemViewBinding.cbDefault.text = "${item.contact_name}       ${item.contact_mobile}"

        if(!isSelect) {
            // Clearing the icon leaves the button as a plain label in list mode.
            itemViewBinding.cbDefault.icon = null
            itemViewBinding.llCall.setOnClickListener {
                val contact_mobile = item.contact_mobile
                // Rows without a mobile number ignore the tap.
                if (contact_mobile != null) onToCallWindow(activity, contact_mobile, null)
            }
        }

    }

    // 通过反射调用 ViewBinding 的 inflate 方法创建条目布局
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemLxrListBinding {
        // inflate is a static method, so the receiver is null. The value false leaves the row
        // unattached, so the RecyclerView can add it itself.
        return ItemLxrListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemLxrListBinding
    }

    /**
     * Row clicks do nothing here. Picking goes through the check button listener set in setData.
     */
    override fun onItemClick(item: ContactInfo, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

}
