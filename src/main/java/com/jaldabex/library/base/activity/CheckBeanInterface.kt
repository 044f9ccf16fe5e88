/*
 * Contract a multi-select item meets: a display name and a mutable check flag.
 */
package com.jaldabex.library.base.activity

interface CheckBeanInterface {
    val strName: String

    var isCheck: Boolean
}
