/*
 * Koin definition that builds an AppMsgViewModel from two scope lookups, Api and ApiServiceSl, and
 * does not read the injection parameters.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.viewmodel.AppMsgViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import tools.shenle.slbaseandroid.http.ApiServiceSl

object AppMsgViewModelDefinition : Function2<Scope, ParametersHolder, AppMsgViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppMsgViewModel {

        return AppMsgViewModel(scope.get<Api>(), scope.get<ApiServiceSl>())
    }
}
