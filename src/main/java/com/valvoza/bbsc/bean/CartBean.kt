package com.valvoza.bbsc.bean

/**
 * 用于存储购物车信息的实体类
 * cart_list 购物车列表
 * cart_list_invalid 失效的购物车列表
 * discount_amount 优惠金额
 * goods_amount 商品金额
 * order_act_info 订单参与的促销活动信息
 * order_amount 订单金额
 */
class CartBean(
    var cart_list: List<CartGoodsBean>?,
    var cart_list_invalid: List<CartGoodsBean>?,
    var discount_amount: String?,
    var goods_amount: String?,
    var order_act_info: CartActInfo?,
    var order_amount: String?,
    var cart_number: Int = 0,//cart_number 购物车商品总数

    var order_gift_goods: List<CartGoodsBean>?
) {
    //购物车条目类型
    companion object {

        /**
         * Each cart entry type is told apart by its value alone, so keep these four constants
         * distinct when adding or renumbering.
         */
        const val TYPE_ORDER_MZ = 1
        const val TYPE_ORDER_GOODS = 2

        const val TYPE_ORDER_ZPGOODS = 3
        const val TYPE_ORDER_SXGOODS = 4

    }
}
