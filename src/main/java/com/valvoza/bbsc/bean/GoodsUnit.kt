package com.valvoza.bbsc.bean

/**
 * 商品属性单位
 */
data class GoodsUnit (
    var goods_id:String?,                //商品id
    var max_volume:Int?,                 //最大容量
    var min_volume:Int?,                 // 最小容量
    var minimum_number:Int?,             //起订量
    var minimum_unit_id:Int?,            //最小价格单位
    var unit_id:String?,                 //单位id
    var unit_name:String?                //单位名称
)
