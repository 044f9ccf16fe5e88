/*
 * Koin definition that builds a HomeManagerModel from the scope's Api plus a second dependency
 * whose type Koin infers from the constructor.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.viewmodel.HomeManagerModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeManagerModelDefinition : Function2<Scope, ParametersHolder, HomeManagerModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeManagerModel {

        return HomeManagerModel(scope.get<Api>(), scope.get())
    }
}
