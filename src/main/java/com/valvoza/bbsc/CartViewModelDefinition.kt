/*
 * Koin definition that builds CartViewModel, resolving its single dependency by type from the
 * calling scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.CartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartViewModelDefinition : Function2<Scope, ParametersHolder, CartViewModel>{override fun invoke(p1: Scope, p2: ParametersHolder) =CartViewModel(p1.get()) }
