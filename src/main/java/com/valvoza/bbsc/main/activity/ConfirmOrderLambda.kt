/*
 * Serializes the confirmed order, even a null one, to JSON and passes it to
 * ConfirmOrderActivity.goHere.
 */
package com.valvoza.bbsc.main.activity

import com.jaldabex.library.base.bean.ConfirmOrder
import tools.shenle.slbaseandroid.tool.GsonUtils

object ConfirmOrderLambda : (ConfirmOrder?) -> Unit {
    override fun invoke(it: ConfirmOrder?) {
        ConfirmOrderActivity.goHere(GsonUtils.toJson(it))
    }
}
