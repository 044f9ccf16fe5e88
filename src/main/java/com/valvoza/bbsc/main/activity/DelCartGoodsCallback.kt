/*
 * Asks the view model to delete cart goods when invoked, ignoring its string argument and
 * returning null.
 */
package com.valvoza.bbsc.main.activity

import kotlin.jvm.internal.Ref

class DelCartGoodsCallback(
    private val activity: CartActivity,
    private val delStr: Ref.ObjectRef<String>
) : (String) -> String? {
    override fun invoke(it: String): String? {
        // delStr is read at call time, so a value set after construction is the one deleted.
        activity.mViewModel.delCartGoods(delStr.element)
        return null
    }
}
