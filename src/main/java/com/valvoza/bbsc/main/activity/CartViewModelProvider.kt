/*
 * Resolves a CartViewModel through Koin, scoped to the given activity's ViewModelStore and Koin
 * scope, and serves as a lazy factory function. Creation extras come from the supplied producer
 * when present, otherwise from the activity's defaults.
 */
package com.valvoza.bbsc.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvoza.bbsc.viewmodel.CartViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<CartViewModel> {
    /**
     * A null key means the class's default key in the store, so repeated calls on one activity
     * return the stored instance.
     */
    override fun invoke(): CartViewModel = resolveViewModel(
        CartViewModel::class, activity.viewModelStore, null,
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier, activity.getKoinScope(), parameters
    )
}
