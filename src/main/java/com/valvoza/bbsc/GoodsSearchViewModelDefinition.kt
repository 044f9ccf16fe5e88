/*
 * Koin definition that builds GoodsSearchViewModel, resolving its one constructor dependency by
 * type from the current scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.GoodsSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoodsSearchViewModelDefinition : Function2<Scope, ParametersHolder, GoodsSearchViewModel>{override fun invoke(p1: Scope, p2: ParametersHolder) = GoodsSearchViewModel(p1.get())}
