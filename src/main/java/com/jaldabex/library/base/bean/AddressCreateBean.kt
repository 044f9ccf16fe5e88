/*
 * Holds one nullable, mutable address_id string, with data-class equality and copy.
 */
package com.jaldabex.library.base.bean

data class AddressCreateBean(
    var address_id: String?
)
