/*
 * Envelope for paged list responses. It checks code against NET_SUCCESS, throws ApiException on
 * mismatch, and returns either the inner list or the whole page object.
 */
package tools.shenle.slbaseandroid.http.domain

import androidx.lifecycle.MutableLiveData

import tools.shenle.slbaseandroid.http.HttpCommonConfig
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.http.exception.ApiException

class ResponseListBean<T> {
    var data: ResponseListDataBean<T>? = null
    var code: String? = null
    var message: String? = null
    var time: String? = null
    fun dataConvert(): List<T>? {
        return if (code != HttpCommonConfig.NET_SUCCESS) {
            throw ApiException(code, message)
        } else data?.data
    }

    @Throws(ApiException::class)
    fun dataConvertAll(): ResponseListDataBean<T>? {
        return if (code != HttpCommonConfig.NET_SUCCESS) {
            throw ApiException(code, message)
        } else data
    }

    fun dataConvertWithLoadState(
        loadState: MutableLiveData<LoadState>,
        page: Int = 1
    ): List<T>? {
        return if (code != HttpCommonConfig.NET_SUCCESS) {
            throw ApiException(code, message?:"")
        }else {
            // Empty is only for the first page. On later pages, and whenever data exists, the
            // state is Success.
            if (data?.data.isNullOrEmpty() && page < 2){
                loadState.value = LoadState.Empty()
            }else{
                // The "page_end" message is set only when the list is null. An empty list on page
                // 2 gets an empty message.
                loadState.value = LoadState.Success(if(data?.data == null)"page_end" else "")
            }
            data?.data
        }
    }

    @Throws(ApiException::class)
    fun dataConvertWithTs(showToastStrM:MutableLiveData<String>,new_msg : String? = null) {
        if (code != HttpCommonConfig.NET_SUCCESS) {
            throw ApiException(code, message)
        } else {
            showToastStrM.postValue(if(new_msg == null)message else new_msg )
        }
    }
}
