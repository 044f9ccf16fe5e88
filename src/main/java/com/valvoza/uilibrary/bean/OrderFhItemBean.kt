package com.valvoza.uilibrary.bean

import com.jaldabex.library.base.bean.GoodsItem

/**
 * 订单发货中的商品单项
 */
data class OrderFhItemBean(
    var address:String?=null,var area_code:String?=null,
    var city_code:String?=null,var city_name:String?=null,
    var county_name:String?=null, var goods_list:List<GoodsItem>?=null,
    var id:String?=null,var number:String?=null,var province_code:String?=null,var province_name:String?=null,
    var sku_number:String?=null,var stock_id:String?=null,var warehouse_id:String?=null
)
