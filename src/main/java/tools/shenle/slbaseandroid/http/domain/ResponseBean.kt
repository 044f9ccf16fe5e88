/*
 * Generic server envelope whose convert methods unwrap data. Each of them first compares code with
 * "1", the same value as NET_SUCCESS, and throws ApiException with the code and message otherwise.
 * On success they may also update a load state or show a toast before returning data.
 */
package tools.shenle.slbaseandroid.http.domain

import androidx.lifecycle.MutableLiveData

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.http.exception.ApiException
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * @des 服务器返回的数据对象
 */
open class ResponseBean<T> {
    var data: T? = null
    var code: String? = null
    var message: String? = null
    var time: String? = null


    fun dataConvert(): T? {
        return if (code != "1") {
            throw ApiException(code, message)
        }else data
    }

    /**
     * loadState is set with .value, so this must be called on the main thread.
     */
    fun dataConvertWithLoadState(loadState: MutableLiveData<LoadState>, page:Int = 1): T? {
        return if (code != "1") {
            throw ApiException(code, message)
        }else {
            // Only the first page (page < 2) can report Empty. For example, an empty list on page
            // 1 gives Empty, while on page 2 it gives Success.
            if (data == null){
                if(page<2){
                    loadState.value = LoadState.Empty()
                }else{
                    loadState.value = LoadState.Success()
                }
            }else{
                // Data that is not a list always counts as Success.
                if(data is List<*> && page<2){
                    loadState.value = if((data as List<*>).size == 0)LoadState.Empty() else LoadState.Success()
                }else{
                    loadState.value = LoadState.Success()
                }
            }
            data
        }
    }

    @Deprecated("不是前台activity,弹窗出错，特别是共用ViewModel，用[dataConvertWithShowToast]")
    fun dataConvertWithTs(showToastStrM:MutableLiveData<String>,new_msg : String? = null,isTc:Boolean = false): T? {
        return if (code != "1") {
            throw ApiException(code, message)
        }else {
            showToastStrM.postValue(if(new_msg == null)message else new_msg )
            data
        }
    }

    /**
     * With isTc the message goes through showToastStrM after setting the flag; otherwise it goes
     * through UIUtilsSl. new_msg replaces the server message when it is given.
     */
    fun dataConvertWithShowToast(viewModel:BaseViewModelSl,new_msg : String? = null,isTc:Boolean = false): T? {
        return if (code != "1") {
            throw ApiException(code, message)
        }else {
            if(isTc){
                viewModel.showToastStrAndTcM.b = true
                viewModel.showToastStrM.postValue(if(new_msg == null)message else new_msg )
            }else{
                UIUtilsSl.showToastSafeM(viewModel,if(new_msg == null)message else new_msg)
            }
            data
        }
    }


}
