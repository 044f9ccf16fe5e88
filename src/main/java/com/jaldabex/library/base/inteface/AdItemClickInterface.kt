/*
 * Callback for clicking an ad item, with its item id and optional goods id.
 */
package com.jaldabex.library.base.inteface

interface AdItemClickInterface {
    fun clickAdItem(item_id:String,goods_id:String?)
}
