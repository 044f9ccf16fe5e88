package tools.shenle.slbaseandroid.baseall

import tools.shenle.slbaseandroid.view.LoadingLayout

/**
 * Screens with a loading/empty/error status view. The base activity and fragment switch this view
 * from the view model's load state, and its retry button calls onRefresh.
 */
interface MultiplesStatusViewInterface {
    val multiplesStatusView: LoadingLayout?

    fun onRefresh()
}
