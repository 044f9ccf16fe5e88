/*
 * Holds one follow-up record that ties a contact and company to a follow-up time, type, content
 * and next planned time, with lists for attachments and images. Unlike ContactInfo, no field has a
 * default, so callers must pass all eighteen values, though any of them may be null.
 */
package com.valvoza.module.manager.bean

/**
 * follow_type and follow_type_name are separate fields, and nothing here keeps them matched. For
 * annex and images, null and an empty list stay distinct values, and equals treats them as
 * different.
 */
data class FollowInfo(
        /**
         * 用户信息ID
         */
        var user_info_id: String?,
        /**
         * 此客户负责人
         */
        var admin_personnel_id: String?,
        /**
         * 附件
         */
        var annex: List<String>?,
        /**
         * 联系人id
         */
        var contact_id: String?,
        /**
         * 联系人
         */
        var contact_name: String?,
        /**
         * 内容
         */
        var content: String?,
        /**
         * 创建时间
         */
        var create_time: String?,
        /**
         * 跟进人
         */
        var follow_id: String?,
        /**
         * 跟进时间
         */
        var follow_time: String?,
        /**
         * 企业名称
         */
        var company_name: String?,
        /**
         * 跟进方式
         */
        var follow_type: String?,
        /**
         * 跟进方式名称
         */
        var follow_type_name: String?,
        /**
         * 主键id
         */
        var id: String?,
        /**
         * 图片
         */
        var images: List<String>?,
        /**
         * 是否删除
         */
        var is_delete: String?,
        /**
         * 下次跟进时间
         */
        var next_time: String?,
        var update_time: String?,
        /**
         * 用户id
         */
        var user_id: String?
)
