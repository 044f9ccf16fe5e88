package com.valvoza.uilibrary.bean

/**
 * 提交订单的结果：the new order's id, used to open the pay page or the order detail.
 */
data class OrderToPayBean(var order_id: String?)
