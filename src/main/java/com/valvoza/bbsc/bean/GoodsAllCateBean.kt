package com.valvoza.bbsc.bean

import com.jaldabex.library.base.bean.GoodsItem

/**
 * 商品分类商品列表数据实体类
 *
 * brand_info 品牌信息
 * current_page 当前页数
 * data 商品列表信息
 * list_desc 列表信息
 * last_page 最后一页页数
 * per_page 每页展示数据
 * total 总数
 */
data class GoodsAllCateBean(
    var brand_info: BrandInfo?,
    var current_page: String?,
    var data: List<GoodsItem>?,
    var list_desc: List<String>?,
    var last_page: String?,
    var per_page: String?,
    var total: String?
)
