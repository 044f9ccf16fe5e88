/*
 * Holds one titled text entry with its id, as listed in ItemPersonSettingList.
 */
package com.valvoza.bbsc.bean

data class ItemPersonSettingD (
    var body:String?,         //内容
    var id:String?,           //编号
    var title:String?         //名字
)
