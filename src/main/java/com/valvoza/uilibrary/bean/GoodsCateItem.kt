/*
 * Leaf category level with no child list; only goods_thumbnail may be omitted.
 */
package com.valvoza.uilibrary.bean

data class GoodsCateItem (
        var category:String?,
        var id:String?,
        var goods_thumbnail:String? = null,
        var pid:String?)
