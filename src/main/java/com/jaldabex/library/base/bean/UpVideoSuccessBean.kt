/*
 * Has the same single nullable file field as UpSuccessBean, but as a separate type.
 */
package com.jaldabex.library.base.bean

data class UpVideoSuccessBean (
        var file:String?
)
