/*
 * Pairs each value emitted by a source LiveData with obj_arr, the same array instance each time; a
 * null source never emits.
 */
package tools.shenle.slbaseandroid.baseall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * @param A    数据集合类型
 * @param obj_arr 附带其他类型变量
 *  */
class BaseSingleLiveDataMore<A>(a: LiveData<A>?, var obj_arr: Array<Any>) :
    MediatorLiveData<Pair<A, Array<Any>>>() {

    init {
        a?.let {
            addSource(it) { it1 ->
                value = Pair(it1, obj_arr)
            }
        }
    }
}
