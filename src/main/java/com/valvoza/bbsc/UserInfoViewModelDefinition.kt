/*
 * Builds a UserInfoViewModel for Koin using two dependencies looked up by type in the scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.UserInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object UserInfoViewModelDefinition: Function2<Scope, ParametersHolder, UserInfoViewModel> {
    /**
     * Each call returns a new instance built from whatever the scope currently resolves.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserInfoViewModel {
        return UserInfoViewModel(scope.get(),scope.get())
    }
}
