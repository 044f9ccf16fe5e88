package com.valvoza.bbsc.bean

/**
 * 购物车商品
 * A max_volume or min_volume of 0 means no limit. is_choose (1 = chosen for checkout) comes from
 * the server; is_del_choose is only a local mark used while the cart is in edit mode.
 */
data class CartGoodsBean(
    var cart_id: String? = null,          //购物车id
    var goods_id: String? = null,         //商品id
    var goods_name: String? = null,       //商品名称
    var goods_number: Int? = null,        //购买数量
    var goods_thumbnail: String? = null,  //商品图片
    var sale_price: String? = null,       //售价
    var sku_name: String? = null,         //规格名称
    var unit_id: String? = null,          //当前单位id
    var unit_name: String? = null,        //当前单位名称
    var unit: List<GoodsUnit>? = null,    //可选单位
    var max_volume: Int = 0,              //限采量
    var min_volume: Int = 0,              //起采量
    var is_choose: Int = 0,               //是否选中
    var is_gift: Int? = null,             //是否赠品
    var is_collection: Int? = null,       //是否已收藏
    var invalid_name: String? = null      //失效原因，如 已售罄
) {
    var is_del_choose: Boolean = false    //编辑状态下是否选中删除
}
