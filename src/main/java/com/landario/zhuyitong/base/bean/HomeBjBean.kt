/*
 * Holds one record of nullable strings, where some values are paired with a matching _qushi field.
 */
package com.landario.zhuyitong.base.bean

data class HomeBjBean(
    var address: String?,
    var eryuan: String?,
    var eryuan_qushi: String?,
    var feizhu: String?,
    var feizhu_qushi: String?,
    var showtime: String?,
    var zizhu: String?,
    var zizhu_qushi: String?
)
