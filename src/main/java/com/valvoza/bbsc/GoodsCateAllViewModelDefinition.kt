/*
 * Koin definition that builds GoodsCateAllViewModel, resolving its one constructor dependency by
 * type from the current scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.GoodsCateAllViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoodsCateAllViewModelDefinition : Function2<Scope, ParametersHolder, GoodsCateAllViewModel>{override fun invoke(p1: Scope, p2: ParametersHolder) = GoodsCateAllViewModel(p1.get())}
