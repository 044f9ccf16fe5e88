/*
 * Shows a refreshable list of ZJDetailItem records under a header view, filtered by the region
 * held in a view model shared with the host activity. The fragment copies province, city and
 * county from that shared model into its own list view model, and copies them again and reloads
 * whenever the shared model reports an address change.
 */
package com.valvoza.bbsc.main.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zhuyitong.base.bean.ZJDetailItem
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.bbsc.viewmodel.ZjDetailListViewModel
import com.valvoza.bbsc.viewmodel.ZjDetailViewModel
import com.valvoza.uilibrary.databinding.HeadZjListBinding
import com.valvoza.uilibrary.databinding.ItemZjDetailBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 *
 * @description:中间列表fragment
 */
open class ZjDetailListFragment :
    BaseMVVMRecycleFragment<ZJDetailItem, ZjDetailListViewModel, ItemZjDetailBinding>() {
    /**
     * The "type" argument is handed to the view model as a construction parameter; it is null when
     * getInstance was called without a type.
     */
    override val mViewModel: ZjDetailListViewModel by viewModel {
        parametersOf(arguments?.getString("type"))
    }
    /**
     * Scoped to the host activity, so it is shared with sibling screens and supplies the region
     * filter.
     */
    val mPViewModel: ZjDetailViewModel by activityViewModel()

    companion object {
        const val TYPE_FZ = "1"
        const val TYPE_ZZ = "2"
        const val TYPE_EYMZ = "3"
        // The type is stored even when null; the TYPE_ constants are the named values callers can
        // pass.
        fun getInstance(type: String? = null): ZjDetailListFragment {
            val fragment = ZjDetailListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Kept nullable so onDestroyView can release the header view.
     */
    private var headBinding: HeadZjListBinding? = null

    override fun onItemClick(
        item: ZJDetailItem, adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
    }
    override fun setMoreTypeView(
        adapter: BaseQuickAdapter<ZJDetailItem, BaseViewHolder>, rv: RecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)
        // Calls the binding's static inflate(LayoutInflater) method by reflection; the cast needs
        // the fragment to be attached to an activity.
        headBinding =
            (HeadZjListBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            ).invoke(null, (activity as Activity).layoutInflater)) as HeadZjListBinding
        adapter.addHeaderView(headBinding!!.root)

        // Seeds the list view model with the region currently selected in the shared model.
        mViewModel.apply {
            province=mPViewModel.province
            city=mPViewModel.city
            county=mPViewModel.county
        }

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        // Each change copies the region again before onRefresh, so the reload uses the new filter.
        mPViewModel.addressChangeM.observe(viewLifecycleOwner){
            mViewModel.apply {
                province=mPViewModel.province
                city=mPViewModel.city
                county=mPViewModel.county
            }
            onRefresh()
        }


    }
    override fun setData(
        itemViewBinding: ItemZjDetailBinding,
        item: ZJDetailItem,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        itemViewBinding.tvDate.text = item.add_time
        itemViewBinding.tvAddress.text = item.city_name
        itemViewBinding.tvGuige.text = item.puote_sname
        itemViewBinding.tvPrice.text = item.money
    }

    /**
     * Calls inflate(LayoutInflater, ViewGroup, boolean) by reflection with attachToParent false,
     * because RecyclerView attaches item views itself.
     */
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemZjDetailBinding =
        (ItemZjDetailBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, LayoutInflater.from(parent.context), parent, false)) as ItemZjDetailBinding

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the header binding so the destroyed view hierarchy is not kept alive by the
        // fragment.
        headBinding=null
    }
}
