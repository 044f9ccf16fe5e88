/*
 * A goods list fragment backed by GoodsListDkViewModel with refresh and both list headers turned
 * off. One factory fixes type "-2" and stores user_id, while the other adopts any bundle
 * unchanged. Price changes update the total in the host GoodsListDkActivity, and a successful
 * add-to-cart closes that activity.
 */
package com.valvoza.bbsc.main.fragment

import android.os.Bundle
import com.valvoza.bbsc.main.activity.GoodsListDkActivity
import com.valvoza.bbsc.viewmodel.GoodsListDkViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class GoodsListDkFragment : BaseGoodsListFragment<GoodsListDkViewModel>() {

    companion object {
        fun getInstance(user_id: String? = null): GoodsListDkFragment {
            val fragment = GoodsListDkFragment()
            val bu = Bundle()
            bu.putString("type", "-2")
            bu.putString("user_id", user_id)
            fragment.arguments = bu

            return fragment
        }

        /**
         * No defaults are added here, so the caller's bundle must carry every key the list reads.
         */
        fun getInstance(bundle: Bundle?): GoodsListDkFragment {
            val fragment = GoodsListDkFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override val mViewModel: GoodsListDkViewModel by viewModel()

    override var enableRefresh: Boolean = false

    override fun initListener() {
        super.initListener()
        // The safe cast makes both observers no-ops when the host is any other activity.
        mViewModel.priceChangeM.observe(this) {
            (activity as? GoodsListDkActivity)?.binding?.tvZj?.text =
                UIUtilsSl.formatMidPrice(it.toString(), 12)
        }
        mViewModel.addCartSuccessM.observe(this) {
            if (activity is GoodsListDkActivity) activity?.finish()
        }
    }

    override var showCateHead: Boolean = false

    override var showArrHead: Boolean = false

}
