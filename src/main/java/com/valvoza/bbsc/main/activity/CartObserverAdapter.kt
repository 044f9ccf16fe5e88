/*
 * Adapts a Kotlin function into a LiveData Observer, passing each onChanged value to that
 * function.
 */
package com.valvoza.bbsc.main.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData [Observer].
 */
class CartObserverAdapter<T>(private val function: (T) -> Unit): Observer<T>,FunctionAdapter{
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash code come from the wrapped function, so two wrappers around the same
     * function instance count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if(other !is Observer<*> || other !is FunctionAdapter)return false
        return getFunctionDelegate()==other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }


}
