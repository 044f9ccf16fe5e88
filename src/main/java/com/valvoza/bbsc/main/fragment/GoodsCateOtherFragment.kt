/*
 * Shows a goods list whose behaviour all comes from BaseGoodsListFragment. This class only
 * supplies the view model, turns on the brand header flag and builds instances. Both factories put
 * the list filters into the fragment's arguments. The first writes them under twelve fixed string
 * keys, and the second takes a ready Bundle as it is.
 */
package com.valvoza.bbsc.main.fragment

import android.os.Bundle
import com.valvoza.bbsc.viewmodel.BaseGoodsListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GoodsCateOtherFragment : BaseGoodsListFragment<BaseGoodsListViewModel>() {

    companion object {
        fun getInstance(
            type: String,
            brand_id: String? = null,
            keyword: String? = null,
            goods_id: String? = null,
            group_id: String? = null,
            tag_id: String? = null,
            category_id: String? = null,
            is_admin: String? = null,
            coupon_id: String? = null,
            order_activity_id: String? = null,
            activity_id: String? = null,
            user_id: String? = null
        ): GoodsCateOtherFragment {
            val fragment = GoodsCateOtherFragment()
            val bundle = Bundle()
            // Only type is required. Each omitted filter is still stored under its key, with a
            // null value.
            bundle.putString("type", type)
            bundle.putString("brand_id", brand_id)
            bundle.putString("keyword", keyword)
            bundle.putString("goods_id", goods_id)
            bundle.putString("group_id", group_id)
            bundle.putString("tag_id", tag_id)
            bundle.putString("category_id", category_id)
            bundle.putString("is_admin", is_admin)
            bundle.putString("coupon_id", coupon_id)
            bundle.putString("order_activity_id", order_activity_id)
            bundle.putString("activity_id", activity_id)
            bundle.putString("user_id", user_id)
            fragment.arguments = bundle
            return fragment
        }

        fun getInstance(bundle: Bundle): GoodsCateOtherFragment {
            val fragment = GoodsCateOtherFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Injected lazily through Koin and handed to the base class as its BaseGoodsListViewModel.
     */
    override val mViewModel: BaseGoodsListViewModel by viewModel()

    override var showArrHead = true    // the brand header; it stays hidden unless the list is a brand's

}
