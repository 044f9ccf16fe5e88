/*
 * Callbacks from FloatingMagnetView: one for a tap without a drag, and one fired through its
 * onRemove call.
 */
package tools.shenle.slbaseandroid.view.floatingview

interface MagnetViewListener {
    /**
     * 悬浮View被移除
     */
    fun onRemove(magnetView: FloatingMagnetView)

    /**
     * 悬浮View被点击（拖动不算点击）
     */
    fun onClick(magnetView: FloatingMagnetView)
}
