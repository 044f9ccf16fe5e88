package tools.shenle.slbaseandroid.baseall

/**
 * List styles returned by getListStyle; each picks the layout manager a list is built with.
 */
object RecycleListStytle {
    const val list_style = 0
    const val grid_style = 1
    const val staggered_grid_style = 2
    const val flow_style = 3

    // No layout manager is set; setMoreTypeView installs one.
    const val other_style = 4
}
