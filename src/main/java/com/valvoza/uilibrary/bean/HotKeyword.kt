/*
 * Has the same two nullable string fields as HistoryKeyword, but is a separate type.
 */
package com.valvoza.uilibrary.bean

data class HotKeyword(var id:String?, var keyword:String?)
