/*
 * Koin definition that builds GoodsDetailViewModel, resolving its one constructor dependency by
 * type from the current scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.GoodsDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoodsDetailViewModelDefinition : Function2<Scope, ParametersHolder, GoodsDetailViewModel>{override fun invoke(p1: Scope, p2: ParametersHolder) = GoodsDetailViewModel(p1.get())}
