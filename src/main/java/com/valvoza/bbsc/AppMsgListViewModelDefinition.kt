/*
 * Koin definition that builds an AppMsgListViewModel, taking its Int from the first injection
 * parameter and its Api from the scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.viewmodel.AppMsgListViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppMsgListViewModelDefinition : Function2<Scope, ParametersHolder, AppMsgListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppMsgListViewModel {

        return AppMsgListViewModel(parameters.elementAt(0, Int::class), scope.get<Api>())
    }
}
