/*
 * Deletes one cart item by its cart_id through the activity's view model, ignoring the string
 * argument and returning null.
 */
package com.valvoza.bbsc.main.activity

import com.valvoza.bbsc.bean.CartGoodsBean

class DelCartItemCallback(
    private val activity: CartActivity,
    private val item: Any
) : (String) -> String? {
    override fun invoke(it: String): String? {
        activity.mViewModel.delCartGoods((item as CartGoodsBean).cart_id)
        return null
    }
}
