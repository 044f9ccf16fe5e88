/*
 * Shared shape for selectable named items: two ids, a name, a list position and a check state.
 */
package com.jaldabex.library.base.inteface

interface BaseNameIdInterface {
    val baseId :String?
    val baseOtherId :String?
    var baseName:String?
    var position:Int
    var is_check:Boolean
}
