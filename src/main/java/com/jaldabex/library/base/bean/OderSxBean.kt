/*
 * A titled group of OderSxBeanItem entries, held in a mutable list so entries can be added or
 * removed in place.
 */
package com.jaldabex.library.base.bean

data class OderSxBean(
    var sx_item_list: MutableList<OderSxBeanItem>?,
    var sx_title: String?
)
