/*
 * Koin definition that creates a BaseGoodsListViewModel, pulling its one dependency out of the
 * scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.BaseGoodsListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object BaseGoodsListViewModelDefinition: Function2<Scope, ParametersHolder, BaseGoodsListViewModel> {
    /**
     * Each invocation constructs a new instance; whether Koin caches it depends on how the
     * definition is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseGoodsListViewModel {
        return BaseGoodsListViewModel(scope.get())
    }
}
