/*
 * Top category level: child nests GoodsCateBeanItem, and every field defaults to null.
 */
package com.valvoza.uilibrary.bean

data class GoodsCateBean (
        var category:String? = null,
        var child:List<GoodsCateBeanItem>? = null,
        var id:String? = null,
        var pid:String? = null)
