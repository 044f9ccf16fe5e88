/*
 * Koin definition for OrderNeedCommentListViewModel. Callers must pass a String as the first
 * parameter, and the second argument is resolved from the scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.OrderNeedCommentListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderNeedCommentListViewModelDefinition : Function2<Scope, ParametersHolder, OrderNeedCommentListViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = OrderNeedCommentListViewModel(p2.elementAt(0, String::class), p1.get())
}
