/*
 * Shows the hot keywords held in this holder's data as a flow of chips, reusing the search-history
 * row binding with its icon hidden. refreshView passes the whole list to the adapter. A tap starts
 * a search only when the hosting activity is a GoodsSearchActivity, and an entry with a null
 * keyword does nothing.
 */
package com.valvoza.bbsc.main.holder

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.databinding.HolderPopMenuBinding
import com.jaldabex.library.base.databinding.ItemSearchHistoryBinding
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.activity.GoodsSearchActivity
import com.valvoza.uilibrary.bean.HotKeyword
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.BaseFragmentSl
import tools.shenle.slbaseandroid.baseall.BaseHolderSl

/**
 * 热门搜索：关键字按行排开，点一个就搜索它。
 */
class GoodsSearchHotHolder(fragment: BaseFragmentSl<*, *>) :
    BaseHolderSl<HolderPopMenuBinding, List<HotKeyword>>(fragment) {

    /**
     * A flow layout wraps keywords of different lengths onto new lines instead of fixing a column
     * count.
     */
    private val adapter = DefaultRecyclerAdapter.getInstanceFlowLayout(
        binding.rvPopSelect,
        object : BaseAdapterInterface<HotKeyword, ItemSearchHistoryBinding> {
            override fun setData(
                itemViewBinding: ItemSearchHistoryBinding,
                item: HotKeyword,
                layoutPosition: Int,
                itemViewType: Int,
                helper: BaseViewHolder
            ) {
                // The icon is hidden explicitly because GoodsSearchHistoryHolder shows it in this
                // same row binding.
                itemViewBinding.ivItemBaseImg.visibility = View.GONE
                itemViewBinding.tvHistorySearchItem.text = item.keyword
            }

            override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemSearchHistoryBinding =
                ItemSearchHistoryBinding.inflate(activity.layoutInflater, parent, false)
        },
        { item, _, _, _ -> item.keyword?.let { (activity as? GoodsSearchActivity)?.startSearch(it) } },
        R.drawable.fenge_line_10_tran
    )

    override fun getViewBinding(): HolderPopMenuBinding =
        HolderPopMenuBinding.inflate(activity.layoutInflater)

    override fun refreshView() {
        // Each call replaces the shown keywords with data in its current order.
        adapter.setList(data)
    }
}
