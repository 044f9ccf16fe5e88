package tools.shenle.slbaseandroid.baseinterface

/**
 * Layout managers whose scrolling can be switched off per direction.
 */
interface CanScrollInterface {
    var canScrollVertically: Boolean
    var canScrollHorizontally: Boolean
}
