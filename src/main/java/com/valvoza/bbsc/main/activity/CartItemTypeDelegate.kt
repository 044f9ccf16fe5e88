/*
 * Chooses a row type from the item's class. A goods bean gives 3 if it is a gift and 2 otherwise.
 * An activity info gives 1. A list takes its type from its first element: 3 for a gift, 4
 * otherwise.
 */
package com.valvoza.bbsc.main.activity

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.valvoza.bbsc.bean.CartActInfo
import com.valvoza.bbsc.bean.CartGoodsBean

/**
 * Maps cart list items to their row view types.
 */
class CartItemTypeDelegate : BaseMultiTypeDelegate<Any>() {
    override fun getItemType(data: List<Any>, position: Int): Int {
        return when (val items = data[position]) {
            is CartGoodsBean -> {
                if ((items.is_gift ?: 0) > 0) 3 else 2
            }
            is CartActInfo -> {
                1
            }
            is List<*> -> {
                if (((items[0] as CartGoodsBean).is_gift ?: 0) > 0) 3 else 4
            }
            else -> {
                2
            }
        }
    }
}
