/*
 * Holds one contact record as a mutable data class of twelve nullable strings. Every field
 * defaults to null, so an instance can be built with no arguments and filled in field by field
 * later.
 */
package com.valvoza.module.manager.bean

/**
 * As a data class, equals, hashCode and copy cover all twelve fields. Ids, timestamps and the
 * deletion flag are plain strings here and are not parsed or checked.
 */
data class ContactInfo(
        /**
         * 联系人所属
         */
        var admin_user: String?=null,
        /**
         * 用户id
         */
        var admin_user_id: String?=null,
        /**
         * 联系人邮箱
         */
        var contact_email: String?=null,
        /**
         * 联系人id
         */
        var contact_id: String?=null,
        /**
         * 联系人手机号码
         */
        var contact_mobile: String?=null,
        /**
         * 联系人姓名
         */
        var contact_name: String?=null,
        /**
         * 联系人职位
         */
        var contact_position: String?=null,
        /**
         * 创建时间
         */
        var create_time: String?=null,
        /**
         * 主键id
         */
        var id: String?=null,
        /**
         * 是否删除
         */
        var is_delete: String?=null,

        var update_time: String?=null,
        /**
         * 用户id
         */
        var user_id: String?=null
)
