/*
 * Holds a user's order and favorite counts, each kept as a nullable string rather than a number.
 */
package com.valvoza.bbsc.bean

data class HomePersonBean (
    var after_sales_number:String?,        //售后订单数量
    var collection_goods_number:String?,   //收藏商品数量
    var examine_order_number:String?,      //待评价订单数量
    var f_order_number:String?,            //待收货订单数量
    var n_pay_order_number:String?,        //未付款订单数量
    var s_order_number:String?,            //待发货订单数量
    var s_comment_number:String?           //未评论订单数量
)
