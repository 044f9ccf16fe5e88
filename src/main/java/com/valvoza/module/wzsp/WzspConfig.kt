/*
 * Holds shared string keys for refresh notifications, so the sender and every listener must refer
 * to the same constant.
 */
package com.valvoza.module.wzsp

object WzspConfig {

    // notify配置
    object NotifyConfig {

        // 收藏文章列表刷新
        const val NOTIFY_REFRESH_WZ_COLLECT = "notify_refresh_wz_collect"

        const val NOTIFY_REFRESH_WZ_DZ = "notify_refresh_wz_dz"

        // 收藏视频列表刷新
        const val NOTIFY_REFRESH_SP_COLLECT = "notify_refresh_sp_collect"

        const val NOTIFY_REFRESH_SP_DZ = "notify_refresh_sp_dz"
    }
}
