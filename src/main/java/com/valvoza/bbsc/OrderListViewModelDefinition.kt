/*
 * Creates an OrderListViewModel for Koin from one String the caller provides and one scoped
 * dependency.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.OrderListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object OrderListViewModelDefinition: Function2<Scope, ParametersHolder, OrderListViewModel> {
    /**
     * The String must be passed as parameter 0 when the view model is requested, or the lookup
     * fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderListViewModel {
        return OrderListViewModel(parameters.elementAt<String>(0, String::class),scope.get())
    }
}
