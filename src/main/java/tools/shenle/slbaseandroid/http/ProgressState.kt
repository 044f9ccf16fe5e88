/*
 * Mutable holder for an item's position, URL and progress value.
 */
package tools.shenle.slbaseandroid.http

public data class ProgressState(

    var position:Int=0,
    var url:String?=null,
    var progress:Int = 0,
    var position_parent:Int = 0

)
