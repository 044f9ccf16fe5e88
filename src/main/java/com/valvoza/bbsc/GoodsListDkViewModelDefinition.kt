/*
 * Koin definition that produces a GoodsListDkViewModel from one scope-resolved dependency.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.GoodsListDkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object GoodsListDkViewModelDefinition: Function2<Scope, ParametersHolder, GoodsListDkViewModel> {
    /**
     * The dependency type is inferred from the constructor, so changing that signature changes
     * what is fetched here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GoodsListDkViewModel {
        return GoodsListDkViewModel(scope.get())
    }
}
