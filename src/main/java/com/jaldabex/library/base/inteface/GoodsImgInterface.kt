/*
 * Lets a goods type supply its thumbnail as a non-null String.
 */
package com.jaldabex.library.base.inteface

interface GoodsImgInterface {
    fun getGoods_thumbnail():String

}
