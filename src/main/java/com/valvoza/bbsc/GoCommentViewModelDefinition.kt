/*
 * Builds a GoCommentViewModel for Koin with two dependencies, each resolved by type from the
 * scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.GoCommentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object GoCommentViewModelDefinition: Function2<Scope, ParametersHolder, GoCommentViewModel> {
    /**
     * The arguments resolve in order, and a missing definition for either type makes the call
     * throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GoCommentViewModel {
        return GoCommentViewModel(scope.get(),scope.get())
    }
}
