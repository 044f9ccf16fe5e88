/*
 * Builds a CqDetailModel from one String the caller passes plus one dependency from the Koin
 * scope.
 */
package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.CqDetailModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @Package : com.valvoza.bbsc
 */
object CqDetailModelDefinition: Function2<Scope, ParametersHolder, CqDetailModel> {
    /**
     * The caller must supply a String as parameter 0 when requesting this model; otherwise the
     * elementAt lookup fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CqDetailModel {
        return CqDetailModel(parameters.elementAt<String>(0, String::class),scope.get())
    }
}
