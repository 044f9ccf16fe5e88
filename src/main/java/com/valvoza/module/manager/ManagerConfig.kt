/*
 * Holds the string keys used as event-bus channel names, so code that posts and code that observes
 * manager list, follow and user refreshes use the same key.
 */
package com.valvoza.module.manager

object ManagerConfig {
    object NotifyConfig {
        //刷新管理员标签列表
        const val NOTIFY_REFRESH_MANAGER_TAG_LIST = "notify_refresh_manager_tag_list"
        const val NOTIFY_REFRESH_MANAGER_YZXX_LIST = "notify_refresh_manager_yzxx_list"
        const val NOTIFY_REFRESH_MANAGER_XZQK_LIST = "notify_refresh_manager_yzqk_list"
        const val NOTIFY_REFRESH_MANAGER_FOLLOW = "notify_refresh_manager_follow"
        const val NOTIFY_REFRESH_MANAGER_USER = "notify_refresh_manager_user"
    }
}
