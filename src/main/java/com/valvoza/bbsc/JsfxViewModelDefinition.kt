/*
 * Tells Koin how to construct JsfxViewModel, imported from the wzsp module's viewmodel package,
 * using one scope-resolved dependency.
 */
package com.valvoza.bbsc

import com.valvoza.module.wzsp.viewmodel.JsfxViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object JsfxViewModelDefinition: Function2<Scope, ParametersHolder, JsfxViewModel> {
    /**
     * Parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): JsfxViewModel {
        return JsfxViewModel(scope.get())
    }
}
