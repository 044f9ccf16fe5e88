/*
 * Koin definition for CommentListViewModel. Callers must pass a String as the first parameter, and
 * the other argument comes from the scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.CommentListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentListViewModelDefinition : Function2<Scope, ParametersHolder, CommentListViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = CommentListViewModel(p2.elementAt(0, String::class), p1.get())
}
