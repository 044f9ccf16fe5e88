/*
 * Koin factory for CqListViewModel, whose only constructor argument comes from the scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.CqListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object CqListViewModelDefinition:Function2<Scope, ParametersHolder, CqListViewModel> {
    /**
     * Parameters are ignored here, unlike CqDetailModelDefinition, which reads a String from them.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CqListViewModel {
        return CqListViewModel(scope.get())
    }
}
