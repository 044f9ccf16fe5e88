/*
 * Holds an ad entry with images, link, template id and nested goods, offered to XBanner as a
 * banner item.
 */
package com.jaldabex.library.base.bean

import com.stx.xhb.androidx.entity.BaseBannerInfo

data class AdBean(
    var group_desc: String?,
    var group_id: String?,
    var group_list: MutableList<AdGroup>?,
    var image_url: String?,
    var small_image_url: String?,
    var item_id: String?,
    var item_name: String?,
    var item_url: String?,
    var template_id: Int?
) : BaseBannerInfo {
    /**
     * Neither banner getter reads the bean's fields; both return a constant.
     */
    override fun getXBannerUrl(): Any {
        return ""
    }

    override fun getXBannerTitle(): String {
        return ""
    }
}
