/*
 * Koin factory for OrderToPayViewModel that resolves both constructor dependencies from the scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.OrderToPayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object OrderToPayViewModelDefinition: Function2<Scope, ParametersHolder, OrderToPayViewModel> {
    /**
     * Nothing is read from parameters, and each call builds a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderToPayViewModel {
        return OrderToPayViewModel(scope.get(),scope.get())
    }
}
