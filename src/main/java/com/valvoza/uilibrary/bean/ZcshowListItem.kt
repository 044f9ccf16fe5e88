/*
 * Holds one list record as nullable strings and exposes it to the XBanner library as banner info.
 */
package com.valvoza.uilibrary.bean

import com.stx.xhb.androidx.entity.BaseBannerInfo

data class ZcshowListItem(
        var address: String?,
        var area: String?,
        var create_time: String?,
        var factory_id: String?,
        var factory_name: String?,
        var id: String?,
        var is_del: String?,
        var location: String?,
        var monitor_cover: String?,
        var monitor_link: String?,
        var sort: String?,
        var update_time: String?
) : BaseBannerInfo{
    /**
     * Ignores every field, so each item yields an empty title.
     */
    override fun getXBannerTitle(): String {
        return ""
    }

    /**
     * Returns an empty string, not monitor_cover or monitor_link.
     */
    override fun getXBannerUrl(): Any {
        return ""
    }
}
