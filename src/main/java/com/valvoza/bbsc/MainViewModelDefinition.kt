/*
 * Koin definition that builds a MainViewModel from the scope's Api plus a second dependency whose
 * type Koin infers from the constructor.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.viewmodel.MainViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainViewModelDefinition : Function2<Scope, ParametersHolder, MainViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainViewModel {

        return MainViewModel(scope.get<Api>(), scope.get())
    }
}
