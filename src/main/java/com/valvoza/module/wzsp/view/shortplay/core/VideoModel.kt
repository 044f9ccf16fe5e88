package com.valvoza.module.wzsp.view.shortplay.core

/**
 * 短视频播放信息. Compared by identity: PlayerManager keeps one player per instance.
 */
class VideoModel {
    var title: String? = null
    var videoURL: String? = null
    var placeholderImage: String? = null//占位图
    var coverPictureUrl: String? = null//封面
}
