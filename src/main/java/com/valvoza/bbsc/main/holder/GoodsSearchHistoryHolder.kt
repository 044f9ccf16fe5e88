/*
 * Keeps the search history as this holder's data and shows it in a grid of spanCount columns
 * inside HolderPopMenuBinding's RecyclerView. refreshView hands the whole list to the adapter.
 * addHistory builds a new list instead of changing the old one. A tap calls startSearch only when
 * the hosting activity is a GoodsSearchActivity; entries without a keyword do nothing.
 */
package com.valvoza.bbsc.main.holder

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.databinding.HolderPopMenuBinding
import com.jaldabex.library.base.databinding.ItemSearchHistoryBinding
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.activity.GoodsSearchActivity
import com.valvoza.uilibrary.bean.HistoryKeyword
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.BaseFragmentSl
import tools.shenle.slbaseandroid.baseall.BaseHolderSl

/**
 * 历史搜索：spanCount 个一行，最近搜的在前；点一个就再搜一次。
 */
class GoodsSearchHistoryHolder(fragment: BaseFragmentSl<*, *>, spanCount: Int) :
    BaseHolderSl<HolderPopMenuBinding, List<HistoryKeyword>>(fragment) {

    /**
     * This is a field initializer that reads binding.rvPopSelect, so binding must already exist
     * while the holder is being constructed.
     */
    private val adapter = DefaultRecyclerAdapter.getInstanceGridLayout(
        binding.rvPopSelect,
        object : BaseAdapterInterface<HistoryKeyword, ItemSearchHistoryBinding> {
            override fun setData(
                itemViewBinding: ItemSearchHistoryBinding,
                item: HistoryKeyword,
                layoutPosition: Int,
                itemViewType: Int,
                helper: BaseViewHolder
            ) {
                // The icon is made visible on every bind, because the same row binding is shown
                // without it in GoodsSearchHotHolder.
                itemViewBinding.ivItemBaseImg.visibility = View.VISIBLE
                itemViewBinding.ivItemBaseImg.setImageResource(android.R.drawable.ic_menu_recent_history)
                itemViewBinding.tvHistorySearchItem.text = item.keyword
            }

            override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemSearchHistoryBinding =
                ItemSearchHistoryBinding.inflate(activity.layoutInflater, parent, false)
        },
        { item, _, _, _ -> item.keyword?.let { (activity as? GoodsSearchActivity)?.startSearch(it) } },
        spanCount,
        R.drawable.fenge_line_10_tran
    )

    override fun getViewBinding(): HolderPopMenuBinding =
        HolderPopMenuBinding.inflate(activity.layoutInflater)

    /**
     * Puts a just-searched keyword first; an earlier entry with the same text moves up instead of
     * being repeated.
     */
    fun addHistory(keyword: String) {
        // With history [a, b, c] and keyword b this gives [b, a, c]; a null or empty history gives
        // [b].
        val list = (data ?: emptyList()).filter { it.keyword != keyword }.toMutableList()
        list.add(0, HistoryKeyword(null, keyword))
        data = list
    }

    override fun refreshView() {
        // The whole list is replaced each time, so the order in data is the order shown.
        adapter.setList(data)
    }
}
