/*
 * Builds an AppShowWebViewModel for Koin and resolves its single constructor dependency from the
 * given scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.AppShowWebViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object AppShowWebViewModelDefinition: Function2<Scope, ParametersHolder, AppShowWebViewModel> {
    /**
     * Parameters are ignored, so callers pass none; the call throws if the dependency type has no
     * registered definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppShowWebViewModel {
        return AppShowWebViewModel(scope.get())
    }
}
