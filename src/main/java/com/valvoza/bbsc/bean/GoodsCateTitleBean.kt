package com.valvoza.bbsc.bean

import com.jaldabex.library.base.bean.TagX

/**
 * 商品分类标题实体类
 *
 * brand_list 品牌列表信息
 * tag_list 标签列表信息
 */
data class GoodsCateTitleBean(
    var brand_list: List<Brand>?,
    var tag_list: List<TagX>?
)
