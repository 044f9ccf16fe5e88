package com.valvoza.bbsc.bean

import com.jaldabex.library.base.bean.Attr
import com.jaldabex.library.base.bean.GoodsSpec
import com.jaldabex.library.base.inteface.AddCartInfoBean

/**
 * 商品加入购物车后的实体类信息
 *
 * attr 商品属性列表信息
 * spec 商品规格信息
 */
data class GoodsCartArrBean(
    override var attr: List<Attr>?,
    override var spec: List<GoodsSpec>?
) : AddCartInfoBean
