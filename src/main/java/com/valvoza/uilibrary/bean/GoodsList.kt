/*
 * Holds one page of GoodsItem entries; every paging count is a nullable String.
 */
package com.valvoza.uilibrary.bean

import com.jaldabex.library.base.bean.GoodsItem

data class GoodsList(var current_page:String?, var data:List<GoodsItem>?, var last_page:String?, var per_page:String?, var total:String?)
