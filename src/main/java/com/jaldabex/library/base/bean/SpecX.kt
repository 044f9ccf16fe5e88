/*
 * One spec option; isCheck is declared in the body, so the data class's equals, copy and toString
 * ignore it.
 */
package com.jaldabex.library.base.bean

data class SpecX(
    var id: String?,
    var item: String?
) {
    //自定义属性是否选中
    var isCheck: Boolean= false
}
