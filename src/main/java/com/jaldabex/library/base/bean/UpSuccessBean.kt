/*
 * Holds a single nullable, mutable file string in a data class.
 */
package com.jaldabex.library.base.bean

data class UpSuccessBean(
    var file:String?
)
