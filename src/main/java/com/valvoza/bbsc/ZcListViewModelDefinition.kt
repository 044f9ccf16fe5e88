/*
 * Koin definition that creates a ZcListViewModel with its one dependency taken from the scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.ZcListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object ZcListViewModelDefinition: Function2<Scope, ParametersHolder, ZcListViewModel> {
    /**
     * Parameters are ignored, and each call builds a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZcListViewModel {
        return ZcListViewModel(scope.get())
    }
}
