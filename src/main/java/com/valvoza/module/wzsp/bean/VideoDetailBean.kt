/*
 * Carries one video's fields, each nullable and mutable, plus a video model attached separately.
 */
package com.valvoza.module.wzsp.bean

import com.valvoza.module.wzsp.view.shortplay.core.VideoModel

data class VideoDetailBean(
    var collect_num: Int?,
    var cover: String?,
    var create_time: String?,
    var desc: String?,
    var id: String?,
    var is_collect: Int?,
    var is_zan: Int?,
    var like_num: Int?,
    var link: String?,
    var play_num: String?,
    var release_time: String?,
    var status: String?,
    var title: String?,
    var update_time: String?
){
    /**
     * Declared in the body, so the data-class equals, hashCode, copy and toString skip it.
     */
    var currentVideoModel: VideoModel? = null
}
