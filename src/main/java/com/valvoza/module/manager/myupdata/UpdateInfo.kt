package com.valvoza.module.manager.myupdata

/**
 * 版本更新信息：filled from AppInitBean and shown by UpdateInfoDialogHolder.
 */
class UpdateInfo {
    var description: String? = null//更新说明
    var version_code: Int = 0
    var version: String? = null
    var url: String? = null//安装包下载地址
}
