package com.valvoza.bbsc.main.activity

import androidx.viewbinding.ViewBinding
import com.valvoza.bbsc.R
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerMultiAdapter

/**
 * Registers the cart row types and their layouts on the multi-type adapter.
 */
val CartMultiAdapterConfigurer: DefaultRecyclerMultiAdapter<Any, ViewBinding>.() -> Unit = {
    setMultiTypeDelegate(CartItemTypeDelegate())
    getMultiTypeDelegate()
        ?.addItemType(2, R.layout.item_cart)
        ?.addItemType(3, R.layout.item_cart_order_gift)
        ?.addItemType(4, R.layout.foot_sx_cart)
        ?.addItemType(1, R.layout.head_cart_mz)
}
