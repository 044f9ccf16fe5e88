/*
 * Creates a ConfirmOrderViewModel for Koin from two scope-resolved dependencies and no call-time
 * parameters.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.ConfirmOrderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object ConfirmOrderViewModelDefinition: Function2<Scope, ParametersHolder, ConfirmOrderViewModel> {
    /**
     * Each scope.get() takes its type from the constructor parameter in that position, so the two
     * calls can resolve to different definitions.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfirmOrderViewModel {
        return ConfirmOrderViewModel(scope.get(),scope.get())
    }
}
