package com.valvoza.uilibrary.bean

/**
 * 资质信息
 */
data class GoodsZzxxBean(var img:List<String>?)
