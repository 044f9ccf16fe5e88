/*
 * Exposes a read-only isTop flag; setIsTop defaults to doing nothing, so implementers may ignore
 * it.
 */
package tools.shenle.slbaseandroid.baseall.behavior

interface XunFuScrollViewInteface {
    val isTop:Boolean
    fun setIsTop(isTop: Boolean) {}
}
