/*
 * Creates a HomeViewModel for Koin and fetches both constructor arguments from the scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object HomeViewModelDefinition: Function2<Scope, ParametersHolder, HomeViewModel> {
    /**
     * No call-time parameters are read, so the instance is built only from registered definitions.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModel {
        return HomeViewModel(scope.get(),scope.get())
    }
}
