/*
 * Shared by message items so that any list entry exposes a read status.
 */
package com.valvoza.bbsc.bean

interface AppMsgItemBean {
    var read_status: String?
}
