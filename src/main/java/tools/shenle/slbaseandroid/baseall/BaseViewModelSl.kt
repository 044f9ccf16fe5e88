/*
 * Base ViewModel holding shared UI-signal LiveData fields, each created lazily on first access.
 */
package tools.shenle.slbaseandroid.baseall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tools.shenle.slbaseandroid.http.LoadState

open class BaseViewModelSl : ViewModel() {
    open var needTc = false

    val loadState: MutableLiveData<LoadState> by lazy {
        MutableLiveData<LoadState>().apply {
            // Starts in Loading, so an observer attaching before any request sees a loading state.
            value = LoadState.Loading()
        }
    }

    val showLoadingDialog by lazy { MutableLiveData<Boolean>() }

    //当前页面是否关闭,作用于viewpager中的page的bus通知，普通viewModel.下完成
    val isCloseActivity by lazy { MutableLiveData<Boolean>() }

    val showToastStrM by lazy { MutableLiveData<String>() }

    val showToastStrAndTcM by lazy {//是否提供消失按钮
        // Each toast string from showToastStrM is re-emitted paired with false unless the b flag
        // is changed.
        BaseSingleLiveData<String, Boolean>(showToastStrM, false)
    }

    val refreshM by lazy { MutableLiveData<Boolean>() } //作用于refresh各种页面  按需恢复刷新状态

    val baseEditTypeM by lazy { MutableLiveData<EditType>() } //按需进行编辑，详情
}
