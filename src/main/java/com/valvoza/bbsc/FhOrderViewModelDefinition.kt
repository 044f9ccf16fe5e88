/*
 * Constructs an FhOrderViewModel for Koin and resolves its single dependency by type from the
 * scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.FhOrderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object FhOrderViewModelDefinition: Function2<Scope, ParametersHolder, FhOrderViewModel> {
    /**
     * Any parameters passed at lookup are ignored, and each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FhOrderViewModel {
        return FhOrderViewModel(scope.get())
    }
}
