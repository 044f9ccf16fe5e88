package com.jaldabex.library.base.holder

import android.view.LayoutInflater

import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.HolderDealerSearchTopBinding

import tools.shenle.slbaseandroid.baseall.BaseHolderSl

/**
 * The view binding is inflated by reflection through the generated static inflate method, so each
 * call of getViewBinding creates a new binding.
 */
class DealerGoodsSearchTopHolder(activity: BaseMVVMActivity<*, *>, back: (text: String) -> Unit) :
    BaseHolderSl<HolderDealerSearchTopBinding, String>(activity) {
    override fun getViewBinding(): HolderDealerSearchTopBinding =
            HolderDealerSearchTopBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, activity.layoutInflater) as HolderDealerSearchTopBinding

    /**
     * Passes the full field text to back after every change, not only on submit.
     */
    init {
        binding.etSearch.textAfterChange = {
            back(it.toString())
        }
    }

    override fun refreshView() {

    }

}
