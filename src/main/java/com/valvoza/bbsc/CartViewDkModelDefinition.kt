/*
 * Koin definition for CartViewDkModel: takes the first passed parameter as a String and resolves
 * two more dependencies by type from the scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.CartViewDkModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartViewDkModelDefinition : Function2<Scope, ParametersHolder, CartViewDkModel>{override fun invoke(p1: Scope, p2: ParametersHolder) =CartViewDkModel(p2.elementAt(0, String::class), p1.get(), p1.get()) }
