/*
 * Holds one gallery entry (image URL, video and file flags, sort order, video id) as a
 * BaseBannerInfo for a banner.
 */
package com.jaldabex.library.base.bean

import com.stx.xhb.androidx.entity.BaseBannerInfo

/**
 * 画廊对象
 */
data class Gallay(
    var img_url: String?,
    var is_video: Int?,
    var sort: Int? = null,
    var videoid: String? = null,
    var is_file: Int? = null
):BaseBannerInfo{
    /**
     * Returns a fixed empty string; img_url is not used here.
     */
    override fun getXBannerUrl(): Any {
        return ""
    }

    override fun getXBannerTitle(): String {
        return ""
    }

}
