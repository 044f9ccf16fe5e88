package com.valvoza.bbsc.bean

/**
 * 用于存储商品是否被收藏实体类
 * is_collection 是否被收藏
 */
data class CollectionBean(
    var is_collection: Int?
)
