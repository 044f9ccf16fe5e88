/*
 * Koin definition that builds GoodsCateViewModel, resolving its one constructor dependency by type
 * from the current scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.GoodsCateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoodsCateViewModelDefinition : Function2<Scope, ParametersHolder, GoodsCateViewModel>{override fun invoke(p1: Scope, p2: ParametersHolder) = GoodsCateViewModel(p1.get())}
