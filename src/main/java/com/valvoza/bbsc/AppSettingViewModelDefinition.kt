/*
 * Supplies Koin with a way to build AppSettingViewModel, taking its one dependency from the scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.AppSettingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object AppSettingViewModelDefinition: Function2<Scope, ParametersHolder, AppSettingViewModel> {
    /**
     * scope.get() resolves that dependency by the constructor's parameter type, and the parameters
     * are not used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppSettingViewModel {
        return AppSettingViewModel(scope.get())
    }
}
