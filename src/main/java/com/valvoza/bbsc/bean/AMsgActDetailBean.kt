/*
 * Holds an activity message's detail record with its goods list; every field is a nullable var,
 * and goods_ids is kept as one string.
 */
package com.valvoza.bbsc.bean

import com.jaldabex.library.base.bean.GoodsItem

data class AMsgActDetailBean (
    var cover_img: String?,
    var create_time: String?,
    var desc: String?,
    var goods_ids: String?,
    var goods_list:List<GoodsItem>?,
    var group_name: String?,
    var id:String?,
    var is_delete: String?,
    var is_disable: String?,
    var sort: String?,
    var update_time: String?

)
