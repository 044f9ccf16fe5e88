/*
 * Koin definition that builds AppTestViewModel, resolving its one constructor dependency by type
 * from the scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.AppTestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppTestViewModelDefinition :Function2<Scope, ParametersHolder, AppTestViewModel>{override fun invoke(p1: Scope, p2: ParametersHolder) = AppTestViewModel(p1.get())}
