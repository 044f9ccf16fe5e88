package com.valvoza.bbsc.bean

/**
 * 用于存储参与活动信息的实体类
 * angle_mark 当前订单满足的活动名称
 * discount 当前可以执行的折扣内容
 */
data class CartActInfo(
    var angle_mark: String?,
    var discount: List<String>?
)
