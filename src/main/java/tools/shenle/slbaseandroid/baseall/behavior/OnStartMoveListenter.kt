package tools.shenle.slbaseandroid.baseall.behavior

/**
 * Tells a ZYTMoveAppBar where the content below it stands.
 */
interface OnStartMoveListenter {
    /** True while the content must not push the bar any further. */
    fun isStopMove(): Boolean

    /** Negative until the content has scrolled up to the pinned section, then zero or more. */
    fun getStartMoveDy(): Int

    /** Brings the content back to its resting position when a drag ends. */
    fun stopStartMove()
}
