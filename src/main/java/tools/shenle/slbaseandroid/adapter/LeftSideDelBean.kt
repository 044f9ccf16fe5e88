/*
 * Requires each implementing item to hold a mutable isShowDel flag.
 */
package tools.shenle.slbaseandroid.adapter

interface LeftSideDelBean{
    var isShowDel :Boolean
}
