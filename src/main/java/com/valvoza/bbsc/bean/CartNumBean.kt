package com.valvoza.bbsc.bean

/**
 * 用于存储购物车数量的实体类
 * cart_number 购物车商品总数
 * cart_id 购物车id
 */
data class CartNumBean(
    var cart_number: Int = 0,
    var cart_id: String?
)
