package com.valvoza.bbsc.bean

/**
 * app更新
 */

 data class AppInitBean (
    var app_down_url:String?,
    //应用更新信息
    var description:String?,
    var wx_app_id: String?,
    var wx_secret: String?,
    var wx_mini_id: String?,
    var al_scheme_code: String?,
    //这个版本名称
    var version: String?,
    //配置版本
    var config_v: Int,
    //后段传过来的app 最新请求版本
    var version_code: Int,
    //区域版本号
    var region_version: Int,
    var service_mobile:String
) {}
