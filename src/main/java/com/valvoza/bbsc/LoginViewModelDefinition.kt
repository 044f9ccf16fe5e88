/*
 * Koin definition that builds a LoginViewModel from the Api resolved in the scope; injection
 * parameters are not read.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.viewmodel.LoginViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginViewModelDefinition : Function2<Scope, ParametersHolder, LoginViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginViewModel {

        return LoginViewModel(scope.get<Api>())
    }
}
