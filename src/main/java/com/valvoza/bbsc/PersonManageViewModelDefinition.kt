/*
 * Koin definition that builds a PersonManageViewModel from the Api resolved in the given scope and
 * leaves any passed parameters unused.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.viewmodel.PersonManageViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PersonManageViewModelDefinition : Function2<Scope, ParametersHolder, PersonManageViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonManageViewModel {

        return PersonManageViewModel(scope.get<Api>())
    }
}
