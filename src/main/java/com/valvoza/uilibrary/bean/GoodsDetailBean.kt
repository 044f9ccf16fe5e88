/*
 * Holds one goods item's detail data (gallery, attributes, price ranges, seller location, shipping
 * text and comments) and exposes its attr and spec lists through the AddCartInfoBean interface.
 */
package com.valvoza.uilibrary.bean

import com.jaldabex.library.base.bean.Attr
import com.jaldabex.library.base.bean.Attribute
import com.jaldabex.library.base.bean.Gallay
import com.jaldabex.library.base.bean.GoodsSpec
import com.jaldabex.library.base.inteface.AddCartInfoBean

/**
 * Every property is a nullable var, so callers must handle null for any field; prices are strings
 * and need parsing before arithmetic, and equals, hashCode and copy cover every constructor
 * property.
 */
data class GoodsDetailBean(
    override var attr: List<Attr>?,
    override var spec: List<GoodsSpec>?,
    var attribute: List<Attribute>?,
    var brand_id: String?,
    var brand_name: String?,
    var gallay: List<Gallay>?,
    var goods_detail: String?,
    var goods_id: String?,
    var goods_name: String?,
    var goods_selling_point: String?,
    var goods_sn: String?,
    var goods_thumbnail: String?,
    var goods_weight: String?,
    var is_collection: Int?,
    var market_price_max: String?,
    var market_price_min: String?,
    var sale_price_max: String?,
    var sale_price_min: String?,
    var sale_price: String?,
    var is_distribution: String?,
    var service_mobile: String?,
    var operating_province: String?,
    var operating_city: String?,
    var operating_county: String?,
    var shipping_fee_desc: String?,
    var is_collect: Int?,
    var comment: List<CommentItem>?,
    var applause_rate: String?,
    var all: String?,
    var image_video: String?
    ): AddCartInfoBean
