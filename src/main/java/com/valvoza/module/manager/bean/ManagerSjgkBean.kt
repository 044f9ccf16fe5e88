/*
 * Holds four nullable string figures as mutable value-compared data properties.
 */
package com.valvoza.module.manager.bean

data class ManagerSjgkBean(
    var contact_num: String?,
    var create_custom_num: String?,
    var follow_num: String?,
    var order_amount: String?
)
