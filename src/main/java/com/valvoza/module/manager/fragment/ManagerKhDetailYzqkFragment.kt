/*
 * Lists a customer's breeding entries, each a breed and a quantity, and lets the user add, edit or
 * delete them. The view model is built from the "user_info_id" argument. The bottom button and
 * each row's breed field open the same dialog through showCreateTc, which records the entry being
 * edited in currentItem. A picked breed comes back through requestYzxxNumberLauncher and is
 * written into currentItem. Saving calls addYzpz, and a LiveEventBus event refreshes the list. The
 * breed tags in tagListM must be loaded before the picker opens, which hasTag checks.
 */
package com.valvoza.module.manager.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.activity.BaseSelectActivity
import com.jaldabex.library.base.activity.BaseTextSelectActivity
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.jaldabex.library.base.view.DealerSubmitText
import com.valvoza.module.manager.bean.ManagerKhYzqkItem
import com.valvoza.module.manager.databinding.ItemManagerUserYzqkBinding
import com.valvoza.module.manager.databinding.LayoutAddYzxxBinding
import com.valvoza.module.manager.viewmodel.ManagerYzqkListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.baseall.showToastM
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.BaseMessageDialog

class ManagerKhDetailYzqkFragment :
    BaseMVVMRecycleFragment<ManagerKhYzqkItem, ManagerYzqkListViewModel, ItemManagerUserYzqkBinding>() {

    companion object {
        /**
         * The id may be null; it is stored under "user_info_id" and read back as the view model's
         * parameter.
         */
        fun getInstance(user_info_id: String? = null): ManagerKhDetailYzqkFragment {
            val fragment = ManagerKhDetailYzqkFragment()
            val bundle = Bundle()
            bundle.putString("user_info_id", user_info_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val mViewModel: ManagerYzqkListViewModel by viewModel {
        parametersOf(arguments?.getString("user_info_id"))
    }

    /**
     * The entry the dialog is editing. The picker result writes breed_id and tag into it, and save
     * reads breed_info_id and breed_id from it.
     */
    var currentItem: ManagerKhYzqkItem? = null
    var submitView: DealerSubmitText? = null

    override fun initflBottom(fl: FrameLayout) {
        val dealerSubmitText = DealerSubmitText(mContext!!)
        dealerSubmitText.dealerName = "添加养殖情况"
        dealerSubmitText.setOnClickListener {
            // A fresh item makes the dialog start empty for a new entry.
            showCreateTc(ManagerKhYzqkItem())
        }
        submitView = dealerSubmitText
        fl.addView(dealerSubmitText)
    }

    var yzpzBinding: LayoutAddYzxxBinding? = null
    var yzpzTc: BaseMessageDialog? = null
    private fun showCreateTc(item: ManagerKhYzqkItem) {
        // The dialog layout is inflated once and reused for every opening, so its click listener
        // is attached only once; onDestroyView clears it, and the next opening inflates it again.
        if (yzpzBinding == null) {
            yzpzBinding = LayoutAddYzxxBinding.inflate(activity!!.layoutInflater)
            yzpzBinding?.rlYzpz?.setOnClickListener {
                if (!hasTag()) return@setOnClickListener
                // Passes every breed tag, with null tags turned into empty strings, plus the name
                // now shown, so the picker can mark the current choice.
                BaseTextSelectActivity.goHere(
                    requestYzxxNumberLauncher,
                    mViewModel.tagListM.value?.breed?.map { attr -> attr.tag ?: "" } as ArrayList<String>?,
                    yzpzBinding?.tvName?.text?.toString()
                )
            }
        }
        yzpzBinding?.tvName?.text = item.tag
        yzpzBinding?.etNum?.setText(item.number)

        // Set before the dialog shows, so the picker callback and the save action both work on
        // this item; for a row this is the adapter's own object.
        currentItem = item
        yzpzTc = showMsgTC(activity!!, yzpzTc, {
            val name = yzpzBinding?.tvName?.text?.toString()?.trim()
            val num = yzpzBinding?.etNum?.text?.toString()?.trim()
            if (name.isNullOrEmpty()) {
                UIUtilsSl.showToastSafeM(mViewModel, "请选择养殖品种")
                return@showMsgTC "请选择养殖品种"
            }
            if (num.isNullOrEmpty()) {
                UIUtilsSl.showToastSafeM(mViewModel, "请输入养殖数量")
                return@showMsgTC "请输入养殖数量"
            }
            // The name field is only checked for being non-empty; the ids sent come from
            // currentItem, which is filled from the row or from the picker.
            mViewModel.addYzpz(currentItem?.breed_info_id, currentItem?.breed_id, num)
            null
        }, "", "保存").setShowView(yzpzBinding?.root)
    }
    //===============================================一些请求列表的常用方法============================================

    /**
     * 绑定适配器
     */
    override fun setMoreTypeView(
        adapter: BaseQuickAdapter<ManagerKhYzqkItem, BaseViewHolder>, rv: RecyclerView
    ) {
        // The refresh observer is tied to this fragment's lifecycle, so it stops when the fragment
        // is destroyed.
        super.setMoreTypeView(adapter, rv)
        //列表刷新
        LiveEventBus.get("notify_refresh_manager_yzqk_list", String::class.java)
            .observe(this) {
                this@ManagerKhDetailYzqkFragment.onRefresh()
            }
        // Starts loading the breed tags at once, so they are usually ready when the picker is
        // tapped.
        mViewModel.getAttr(false)
    }

    /**
     * Returns true once tags are loaded. Otherwise it starts a request only when none is running
     * and none has succeeded, shows a wait toast and returns false, so the tap does nothing.
     */
    fun hasTag() = if (mViewModel.tagListM.value != null) true
    else {
        if (!mViewModel.isQuestAttr && !mViewModel.questAttrSuccess) mViewModel.getAttr()
        mViewModel.showToastM("正在请求相关地址接口,请稍后在试")
        false
    }

    /**
     * Registered as a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires.
     */
    private val requestYzxxNumberLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val name = data.getStringExtra(BaseSelectActivity.RESULT_DATA_NAME)
                if (name != null) {
                    val breed = mViewModel.tagListM.value?.breed
                    if (breed != null) {
                        // If the picker returns "A", the first breed whose tag is "A" supplies
                        // breed_id and tag; with no match, currentItem and the label stay
                        // unchanged.
                        loop@ for (attr in breed) {
                            if (attr.tag != name) continue@loop
                            currentItem?.breed_id = attr.id
                            currentItem?.tag = attr.tag
                            yzpzBinding?.tvName?.text = attr.tag
                            break@loop
                        }
                    }
                }
            }
        }
    }

    override fun setFGLine(rv: RecyclerView) {
        rv.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                LinearLayoutManager.VERTICAL,
                R.drawable.fenge_line_10_tran
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the dialog binding along with the view, so it does not outlive the view's
        // lifecycle.
        yzpzBinding = null
    }

    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemManagerUserYzqkBinding =
        ItemManagerUserYzqkBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun setData(
        itemViewBinding: ItemManagerUserYzqkBinding,
        item: ManagerKhYzqkItem,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        // The breed field opens the edit dialog and the quantity field asks to delete; both use
        // their secondary click listeners.
        itemViewBinding.detYzpz.dealerText = item.tag
        itemViewBinding.detYzsl.dealerText = item.number
        itemViewBinding.detYzpz.setOtherOnClickListener {
            showCreateTc(item)
        }
        itemViewBinding.detYzsl.setOtherOnClickListener {
            // Passes null as the existing dialog, so each delete request builds a new
            // confirmation; on confirm the entry is removed by its breed_info_id.
            showMsgTC(
                activity!!, null,
                {
                    mViewModel.delYzpz(item.breed_info_id)
                    null
                },
                "是否确定删除当前养殖品种？"
            )
        }
    }

    /**
     * Row clicks do nothing; every action goes through the listeners set in setData.
     */
    override fun onItemClick(
        item: ManagerKhYzqkItem,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

    }
}
