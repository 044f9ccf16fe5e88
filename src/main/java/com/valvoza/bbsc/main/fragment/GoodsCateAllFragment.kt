/*
 * Lists the goods of one category, with a row of category tabs and a filter bar stacked in the
 * base fragment's top frame. Each time cateListM delivers, the tabs are rebuilt and the first one
 * is selected. Selecting a tab stores its id as category_id, hands it to the selector holder and
 * reloads. The selector's callback writes brand, sort and order into the view model and also
 * reloads, and titleBeanM supplies the brands for the selector. Each row binds a GoodsItem, and
 * its cart button opens an add-to-cart popup whose holder is shared by all rows.
 */
package com.valvoza.bbsc.main.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.jaldabex.library.base.bean.GoodsItem
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.jaldabex.library.base.setShopFonntsNumBold
import com.valvoza.bbsc.databinding.ItemHomeGoodsBinding
import com.valvoza.bbsc.main.activity.GoodsDetailActivity
import com.valvoza.bbsc.main.addCart
import com.valvoza.bbsc.main.holder.GoodsAddCartPopHolder
import com.valvoza.bbsc.main.holder.GoodsCateSelectorHolder
import com.valvoza.bbsc.viewmodel.GoodsCateAllViewModel
import com.valvoza.uilibrary.bean.GoodsCateBean
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage

/**
 * 全部分类：顶部是分类标签（第一个是"全部商品"）和筛选条，下面是该分类的商品，可直接加入购物车。
 */
class GoodsCateAllFragment : BaseMVVMRecycleFragment<Any, GoodsCateAllViewModel, ViewBinding>() {

    companion object {
        /** A new page on every read. */
        val instance: GoodsCateAllFragment
            get() = GoodsCateAllFragment()
    }

    override val mViewModel: GoodsCateAllViewModel by viewModel()

    /**
     * The cateListM observer leaves the tabs alone while this is null, before initflTop has run.
     */
    private var tabLayout: TabLayout? = null
    /**
     * Tab i shows cateList[i]; position is the only link between a tab and its category.
     */
    private var cateList: List<GoodsCateBean> = emptyList()
    private var selectorHolder: GoodsCateSelectorHolder? = null
    /**
     * This holder is passed into addCart and replaced by what it returns, so each tap gets the
     * holder from the tap before.
     */
    private var goodsAddCartPopHolder: GoodsAddCartPopHolder? = null

    override fun initflTop(fl: FrameLayout) {
        val tabs = TabLayout(fl.context).apply { tabMode = TabLayout.MODE_SCROLLABLE }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // "全部商品" has no id, so it lists every category; the first page of it is
                // already loaded when the tabs arrive.
                val id = cateList.getOrNull(tab.position)?.id ?: ""
                // When the tabs are rebuilt and tab 0 points at the category already in use, this
                // returns, so the list is not loaded twice.
                if (id == mViewModel.category_id) return
                mViewModel.category_id = id
                // The selector passes this category back along with its own filter changes.
                selectorHolder?.data = mViewModel.category_id
                onRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tabLayout = tabs
        // The cateId argument is ignored, since the category already lives in
        // mViewModel.category_id; a null filter becomes "".
        val holder = GoodsCateSelectorHolder(this) { brandId, _, sort, desc ->
            mViewModel.brand_id = brandId ?: ""
            mViewModel.sort = sort ?: ""
            mViewModel.desc = desc ?: ""
            onRefresh()
        }
        selectorHolder = holder
        fl.addView(LinearLayout(fl.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(holder.getRootView())
        })
    }

    override fun initListener() {
        super.initListener()
        mViewModel.cateListM.observe(this) { list ->
            cateList = list ?: emptyList()
            tabLayout?.run {
                // cateList is set before the tabs are built, so the listener reads the new list.
                // Tabs are added unselected and tab 0 is selected afterwards, so the listener runs
                // once, for the first category.
                removeAllTabs()
                cateList.forEach { addTab(newTab().setText(it.category), false) }
                getTabAt(0)?.select()
            }
        }
        mViewModel.titleBeanM.observe(this) {
            selectorHolder?.setBrandData(it, mViewModel.brand_id)
        }
    }

    override fun onItemClick(item: Any, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (item as? GoodsItem)?.goods_id?.let { GoodsDetailActivity.goHere(it) }
    }

    override fun setData(
        itemViewBinding: ViewBinding,
        item: Any,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        // Rows of any other binding or item type stay as inflated.
        if (itemViewBinding !is ItemHomeGoodsBinding || item !is GoodsItem) return
        val tagsCount = item.tag?.size ?: 0
        itemViewBinding.run {
            // Only is_sell_out "1" shows the sold-out mark.
            tvGoodsYsq.visibility = if (item.is_sell_out == "1") View.VISIBLE else View.GONE
            tvGoodsItem.text = item.goods_name
            loadImage(item.goods_thumbnail, ivGoodsItem, CenterCrop())
            tvPriceItem.text = UIUtilsSl.formatMidPrice(item.sale_price, 12, 14, false)
            setShopFonntsNumBold(tvPriceItem)
            // With two tags, tvBq0 and tvBq1 show them and tvBq2 is hidden; tags beyond the third
            // are not shown.
            listOf(tvBq0, tvBq1, tvBq2).forEachIndexed { index, tv ->
                val tag = item.tag?.getOrNull(index)?.tag
                tv.visibility = if (index < tagsCount) View.VISIBLE else View.GONE
                tv.text = tag
            }
            // The listener is set again on every bind, so a recycled row adds the goods it
            // currently shows.
            ivAddCartItem.setOnClickListener {
                goodsAddCartPopHolder =
                    addCart(activity, goodsAddCartPopHolder, item.goods_id, null, mViewModel)
            }
        }
    }

    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ViewBinding =
        ItemHomeGoodsBinding.inflate(layoutInflater, parent, false)
}
