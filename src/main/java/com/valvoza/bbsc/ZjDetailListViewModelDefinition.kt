/*
 * Koin definition that builds a ZjDetailListViewModel from a String taken as the first injection
 * parameter and a scope-resolved dependency of inferred type.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.ZjDetailListViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ZjDetailListViewModelDefinition : Function2<Scope, ParametersHolder, ZjDetailListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZjDetailListViewModel {

        return ZjDetailListViewModel(parameters.elementAt<String>(0, String::class), scope.get())
    }
}
