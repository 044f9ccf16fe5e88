/*
 * Extension helpers that run a caller's suspend block in the view model's viewModelScope. Each
 * launcher pairs a CoroutineExceptionHandler with a finally step. The handler passes onError
 * either the message from ExceptionUtil.catchException or, when isSelfErrDo is true, the raw
 * exception message. The finally step runs onComplete whether the block succeeded or failed.
 * Variants also switch shared state on BaseViewModelSl (showLoadingDialog, loadState) or a View's
 * enabled flag before the block and reset it afterwards. showToastM writes a non-empty message to
 * showToastStrM on the main dispatcher.
 */
package tools.shenle.slbaseandroid.baseall

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.http.exception.ApiException
import tools.shenle.slbaseandroid.tool.UIUtilsSl

fun BaseViewModelSl.launch(
    onError: (msg: String?, e: Throwable) -> Unit = { _, _ -> },
    onComplete: () -> Unit = {},
    isSelfErrDo: Boolean = false,
    block: suspend CoroutineScope.() -> Unit
) {
    // This handler only sees failures that escape the launched coroutine, and it runs after the
    // finally block has already finished.
    val exceptionHandler = CoroutineExceptionHandler { _, e ->
        onError(if (!isSelfErrDo) ExceptionUtil.catchException(e, this) else e.message, e)
    } //这里是一个异常处理类

    viewModelScope.launch(exceptionHandler) {
        try {
            block()
        } finally {
            // On failure this runs before onError, because finally completes before the exception
            // reaches the handler.
            onComplete()
        }
    }
}
fun BaseViewModelSl.launchWithLoadState(
    onError: (msg: String?, e: Throwable) -> Unit = { _, _ -> },
    onComplete: () -> Unit = { },
    isSelfErrDo: Boolean = false,
    isRefresh: Boolean = false,//是否显示进度条
    block: suspend CoroutineScope.() -> Unit
) {
    val exceptionHandler = CoroutineExceptionHandler { _, e ->
        if (isRefresh) {
            showLoadingDialog.value = false
        }
        onError(if (!isSelfErrDo) ExceptionUtil.catchException(e, this) else e.message, e)
        // ApiException supplies its own msg field, which is preferred over Throwable.message; a
        // null in either becomes an empty string in LoadState.Fail.
        if (e is ApiException) {
            loadState.value = LoadState.Fail(e.msg ?: "")
        } else {
            loadState.value = LoadState.Fail(e.message ?: "")
        }
    } //这里是一个异常处理类

    viewModelScope.launch(exceptionHandler) {
        try {
            // The loading dialog is toggled only when isRefresh is true.
            if (isRefresh) {
                showLoadingDialog.value = true
            }
            block()
        } finally {
            if (isRefresh) {
                showLoadingDialog.value = false
            }
            onComplete()
        }
    }
}



fun BaseViewModelSl.launchWithView(
    view: View,
    showLoadingDialog:Boolean = false,
    onError: (msg: String?, e: Throwable) -> Unit = { _, _ -> },
    onComplete: () -> Unit = {},
    isSelfErrDo: Boolean = false,
    block: suspend CoroutineScope.() -> Unit
) {
    val exceptionHandler = CoroutineExceptionHandler { _, e ->
        if(showLoadingDialog)this.showLoadingDialog.value = false
        view.isEnabled = true
        onError(if (!isSelfErrDo) ExceptionUtil.catchException(e, this) else e.message, e)
    } //这里是一个异常处理类

    viewModelScope.launch(exceptionHandler) {
        try {
            // The view stays disabled while the block runs, so repeated taps cannot start
            // overlapping requests; the finally step and the handler both enable it again.
            view.isEnabled = false
            if(showLoadingDialog) {
                // The qualified this is needed because the Boolean parameter showLoadingDialog
                // shadows the view model property of the same name.
                this@launchWithView.showLoadingDialog.value = true
            }
            block()
        } finally {
            if(showLoadingDialog) {
                this@launchWithView.showLoadingDialog.value = false
            }
            onComplete()
            view.isEnabled = true
        }
    }
}
fun BaseViewModelSl.launchWithDialog(
    onError: (msg: String?, e: Throwable) -> Unit = { _, _ -> },
    onComplete: () -> Unit = {},
    isSelfErrDo: Boolean = false,
    block: suspend CoroutineScope.() -> Unit
) {
    val exceptionHandler = CoroutineExceptionHandler { _, e ->
        showLoadingDialog.value = false
        onError(if (!isSelfErrDo) ExceptionUtil.catchException(e, this) else e.message, e)
    } //这里是一个异常处理类

    viewModelScope.launch(exceptionHandler) {
        try {
            // Unlike launchWithLoadState, this always shows the dialog, with no flag to turn it
            // off.
            showLoadingDialog.value = true
            block()
        } finally {
            showLoadingDialog.value = false
            onComplete()
        }
    }
}

fun BaseViewModelSl.showToastM(str:String?){
    viewModelScope.launch {
       // The write is done on Main, and null or empty strings are dropped, so no blank toast is
       // posted.
       withContext(Dispatchers.Main){
           if(!str.isNullOrEmpty()) {
               this@showToastM.showToastStrM.value = str
           }
       }
    }
}
fun BaseViewModelSl.showToastM(str:Int){
   // The resource id is resolved to text first, then follows the same path as the String overload.
   showToastM(UIUtilsSl.getString(str))
}
