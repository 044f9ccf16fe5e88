/*
 * Handles a confirmed manual quantity for a cart row. It returns an error message when the number
 * breaks the item's limits, or null after applying it. editBuyNum adjusts the number, the result
 * is written back to etItemNum, and changeNumPrice updates the row at layoutPosition. item must be
 * a CartGoodsBean and the binding an ItemCartBinding, or the casts throw.
 */
package com.valvoza.bbsc.main.activity

import androidx.viewbinding.ViewBinding
import com.valvoza.bbsc.bean.CartGoodsBean
import com.valvoza.uilibrary.databinding.ItemCartBinding

class CartNumInputCallback(
    private val item: Any,
    private val activity: CartActivity,
    private val itemViewBinding: ViewBinding,
    private val layoutPosition: Int
) : (String) -> String? {
    override fun invoke(it: String): String? {
        val num = try {
            it.toInt()
        } catch (e: Exception) {
            0
        }
        //手动输入 限采量需要判断大小
        if (num != 0) {
            if ((item as CartGoodsBean).max_volume != 0 && (item as CartGoodsBean).max_volume < (item as CartGoodsBean).min_volume) {
                return ("系统错误，限采量小于最小购买量")
            } else if ((num > (item as CartGoodsBean).max_volume) && (item as CartGoodsBean).max_volume != 0) {
                return "订购数不能大于限采量" + (item as CartGoodsBean).max_volume
            } else if ((num < (item as CartGoodsBean).min_volume) && (item as CartGoodsBean).min_volume != 0 && num != 0) {
                return "订购数不能小于起采量" + (item as CartGoodsBean).min_volume
            }
        }
        val bins = (itemViewBinding as ItemCartBinding)
        var editNum = num
        // The last argument is true when the item already has a goods_number above zero; a null
        // count counts as 0.
        editNum = activity.editBuyNum(
            bins, num, item as CartGoodsBean, ((item as CartGoodsBean).goods_number ?: 0) > 0
        )
        (itemViewBinding as ItemCartBinding).etItemNum.setText(editNum.toString())

        activity.changeNumPrice(item as CartGoodsBean, editNum, layoutPosition)
        return null
    }
}
