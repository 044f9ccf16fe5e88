/*
 * Holds one logged action: its note, creation time, personnel name, operation type and integer
 * status, all nullable.
 */
package com.valvoza.bbsc.bean

data class OrderJlItemBean (
    var action_note: String?,
    var create_time: String?,
    var log_id: String?,
    var operation_type: String?,
    var personnel_name: String?,
    var status: Int?,
    var type_id: String?,
    var user_id: String?
)
