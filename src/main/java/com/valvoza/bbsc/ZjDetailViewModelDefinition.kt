/*
 * Constructs a ZjDetailViewModel for Koin from two scope-resolved dependencies.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.ZjDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object ZjDetailViewModelDefinition: Function2<Scope, ParametersHolder, ZjDetailViewModel> {
    /**
     * No String is read from parameters, so both arguments come only from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZjDetailViewModel {
        return ZjDetailViewModel(scope.get(),scope.get())
    }
}
