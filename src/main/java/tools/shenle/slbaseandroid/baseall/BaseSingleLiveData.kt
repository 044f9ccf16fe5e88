/*
 * Wraps a source LiveData so each value it emits is re-emitted paired with the current tag b; a
 * null source never emits.
 */
package tools.shenle.slbaseandroid.baseall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * @param B 标识刷新状态
 * 传入一个liveData成为源数据,并伴随标识符b,在值更改时,它的变化会首先走该方法 */
class BaseSingleLiveData<A, B>(a: LiveData<A>?, var b: B) :
    MediatorLiveData<Pair<A, B>>() {

    init {
        a?.let {
            addSource(it) { it1 ->
                value = Pair(it1, b)
            }
        }
    }
}
