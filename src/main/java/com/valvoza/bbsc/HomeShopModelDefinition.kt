/*
 * Koin definition that builds a HomeShopModel from the scope's Api plus a second dependency whose
 * type Koin infers from the constructor.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.viewmodel.HomeShopModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeShopModelDefinition : Function2<Scope, ParametersHolder, HomeShopModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeShopModel {

        return HomeShopModel(scope.get<Api>(), scope.get())
    }
}
