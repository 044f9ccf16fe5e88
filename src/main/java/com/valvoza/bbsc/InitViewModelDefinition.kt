/*
 * Koin definition that builds an InitViewModel from the Api resolved in the scope; injection
 * parameters are not read.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.viewmodel.InitViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InitViewModelDefinition : Function2<Scope, ParametersHolder, InitViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InitViewModel {

        return InitViewModel(scope.get<Api>())
    }
}
