/*
 * App message record that maps AppMsgItemBean's read_status onto its own read_type field.
 */
package com.valvoza.bbsc.bean

data class AppMsgNewsItem(
    var attachment: String?,
    var body: String?,
    var create_time: String?,
    var id: String?,
    var read_type: String?,
    var title: String?,
    var title_desc: String?
) : AppMsgItemBean {

    /**
     * The getter ignores the backing field and returns read_type directly.
     */
    override var read_status: String? = null
        get() = read_type
        set(value) {
            read_type = value
            field = value
        }

}
