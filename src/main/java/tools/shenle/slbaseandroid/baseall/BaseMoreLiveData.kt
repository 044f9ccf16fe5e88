/*
 * Merges two optional LiveData sources into one Pair that updates whenever either emits, pairing
 * it with the other's current value.
 */
package tools.shenle.slbaseandroid.baseall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class BaseMoreLiveData<A,B>(a:LiveData<A>?, b:LiveData<B>?
): MediatorLiveData<Pair<A?, B?>?>() {




    init {
        a?.let { source -> addSource(source) { value = Pair(it, b?.value) } }
        b?.let { source -> addSource(source) { value = Pair(a?.value, it) } }
    }
}
