package com.valvoza.bbsc.main.holder

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valvoza.bbsc.R
import com.valvoza.bbsc.bean.Brand
import tools.shenle.slbaseandroid.baseall.BaseFragmentSl
import tools.shenle.slbaseandroid.baseall.BaseHolderSl
import tools.shenle.slbaseandroid.baseall.extensions.dp
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 商品列表筛选条：综合 | 价格（再点一次切换升降序）| 品牌（多选弹窗）。
 * Every change calls back with the chosen brand ids ("1,2", or null for all), the category (the
 * holder's data), sort (order_num / shop_price) and desc (asc / desc).
 */
class GoodsCateSelectorHolder(
    private val fragment: BaseFragmentSl<*, *>,
    private val back: (brandId: String?, cateId: String?, sort: String?, desc: String?) -> Unit
) : BaseHolderSl<GoodsCateSelectorHolder.SelectorBinding, String>(fragment) {

    /** The three filter items, sharing one row equally. */
    class SelectorBinding(context: Context) : ViewBinding {
        private val layout = LinearLayout(context)
        val tvSort = item(context, "综合")
        val tvPrice = item(context, "价格")
        val tvBrand = item(context, "品牌")

        init {
            layout.setBackgroundColor(UIUtilsSl.getColor(R.color.white))
            listOf(tvSort, tvPrice, tvBrand).forEach {
                layout.addView(it, LinearLayout.LayoutParams(0, 44.dp, 1f))
            }
        }

        override fun getRoot(): View = layout

        private fun item(context: Context, text: String) = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            textSize = 14f
            maxLines = 1
        }
    }

    private var brandIds: String? = null
    private var sort: String? = null
    private var desc: String? = null
    private var brandPop: GoodsCateBrandPopHolder? = null

    init {
        binding.tvSort.setOnClickListener {
            sort = SORT_DEFAULT
            desc = null
            changed()
        }
        binding.tvPrice.setOnClickListener {
            // The first tap sorts by price from low to high, each further tap turns the order.
            desc = if (sort == SORT_PRICE && desc == "asc") "desc" else "asc"
            sort = SORT_PRICE
            changed()
        }
        binding.tvBrand.setOnClickListener { brandPop?.show(binding.root) }
        refreshView()
    }

    override fun getViewBinding(): SelectorBinding = SelectorBinding(activity)

    /**
     * Brands offered in the brand popup; those whose id is in brandId (comma separated) start
     * checked.
     */
    fun setBrandData(list: List<Brand>?, brandId: String?) {
        val checked = brandId?.split(",") ?: emptyList()
        list?.forEach { it.is_check = it.brand_id in checked }
        brandIds = brandId?.ifEmpty { null }
        val pop = brandPop ?: GoodsCateBrandPopHolder(fragment) { ids, names ->
            // The popup reports on every close; only a real change reloads the list.
            val newIds = ids.ifEmpty { null }
            binding.tvBrand.text = names.ifEmpty { "品牌" }
            if (newIds != brandIds) {
                brandIds = newIds
                changed()
            } else refreshView()
        }.also { brandPop = it }
        pop.setData(list)
        refreshView()
    }

    /** Back to no filter at all, without calling back. */
    fun clear() {
        brandIds = null
        sort = null
        desc = null
        binding.tvBrand.text = "品牌"
        brandPop?.clear()
        refreshView()
    }

    private fun changed() {
        refreshView()
        back(brandIds, data?.ifEmpty { null }, sort, desc)
    }

    override fun refreshView() {
        binding.tvPrice.text = when {
            sort != SORT_PRICE -> "价格"
            desc == "desc" -> "价格↓"
            else -> "价格↑"
        }
        mark(binding.tvSort, sort == null || sort == SORT_DEFAULT)
        mark(binding.tvPrice, sort == SORT_PRICE)
        mark(binding.tvBrand, brandIds != null)
    }

    private fun mark(tv: TextView, on: Boolean) {
        tv.setTextColor(UIUtilsSl.getColor(if (on) R.color.main else R.color.text_color_1))
    }

    companion object {
        const val SORT_DEFAULT = "order_num"
        const val SORT_PRICE = "shop_price"
    }
}
