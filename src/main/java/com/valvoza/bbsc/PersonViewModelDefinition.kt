/*
 * Koin definition that builds PersonViewModel, resolving its one constructor dependency by type
 * from the scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.PersonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PersonViewModelDefinition : Function2<Scope, ParametersHolder, PersonViewModel>{override fun invoke(p1: Scope, p2: ParametersHolder) = PersonViewModel(p1.get())}
