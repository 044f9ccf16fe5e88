/*
 * Middle category level: child nests GoodsCateItem and is the only field that defaults to null.
 */
package com.valvoza.uilibrary.bean

data class GoodsCateBeanItem (
        var category:String?,
        var id:String?,
        var child:List<GoodsCateItem>? = null,
        var pid:String?)
