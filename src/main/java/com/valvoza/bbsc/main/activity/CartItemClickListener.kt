package com.valvoza.bbsc.main.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvoza.bbsc.bean.CartGoodsBean
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter

/**
 * Opens the goods detail page when a cart goods row is clicked.
 */
class CartItemClickListener : DefaultRecyclerAdapter.OnItemClick<Any> {
    /**
     * Only goods rows open a detail page.
     */
    override fun onItemClick(
        item: Any,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        if (item !is CartGoodsBean) return
        // A goods row with a null goods_id does nothing.
        GoodsDetailActivity.goHere(item.goods_id ?: return)

    }
}
