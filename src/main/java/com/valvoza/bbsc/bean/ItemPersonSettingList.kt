/*
 * Pairs the list of entries with a service phone number; either may be null.
 */
package com.valvoza.bbsc.bean

data class ItemPersonSettingList (
    var art_list:List<ItemPersonSettingD>?,        //所有的类型
    var service_mobile:String?                     //服务电话
)
