/*
 * Checks the quantity typed into a cart item's number box on each edit, then shows or clears an
 * error through outer.numEditTc. Text that fails to parse counts as 0, and the first matching
 * branch sets the message.
 */
package com.valvoza.bbsc.main.activity

import android.text.Editable
import com.valvoza.bbsc.bean.CartGoodsBean

class CartNumEditCallback(private val item: Any, private val outer: CartItemAdapter) :
    (Editable) -> Unit {
    override fun invoke(it: Editable) {
        val num = try {
            it.toString().toInt()
        } catch (e: Exception) {
            0
        }
        // A zero max_volume or min_volume turns that bound off. For example, with min_volume 5 and
        // max_volume 0, typing 3 reaches the third branch. Empty input parses to 0 and skips the
        // first and third branches.
        if (num != 0 && (item as CartGoodsBean).max_volume != 0 && (item as CartGoodsBean).max_volume < (item as CartGoodsBean).min_volume) {
            outer.numEditTc?.setEditErrTs("系统错误，限采量小于最小购买量" + (item as CartGoodsBean).min_volume)
        } else if (num > (item as CartGoodsBean).max_volume && (item as CartGoodsBean).max_volume != 0) {
            outer.numEditTc?.setEditErrTs("订购数不能大于限采量" + (item as CartGoodsBean).max_volume)
        } else if (num < (item as CartGoodsBean).min_volume && (item as CartGoodsBean).min_volume != 0 && num != 0) {
            outer.numEditTc?.setEditErrTs("订购数不能小于起采量" + (item as CartGoodsBean).min_volume)
        } else {
            outer.numEditTc?.setEditErrTs(null)
        }
    }
}
