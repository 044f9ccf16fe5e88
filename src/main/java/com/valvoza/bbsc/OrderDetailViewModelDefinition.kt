/*
 * Builds an OrderDetailViewModel from two Strings the caller supplies and one dependency resolved
 * from the Koin scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.OrderDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object OrderDetailViewModelDefinition : Function2<Scope, ParametersHolder, OrderDetailViewModel> {
    /**
     * Callers must pass two Strings in order: index 0 fills the first constructor argument and
     * index 1 the second, and a missing or non-String entry makes elementAt fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderDetailViewModel {
        return OrderDetailViewModel(parameters.elementAt<String>(0, String::class),parameters.elementAt<String>(1, String::class),scope.get())
    }

}
