/*
 * View model holding an API service and LiveData that publishes download results and download
 * progress, plus an optional current tag.
 */
package tools.shenle.slbaseandroid.baseall

import androidx.lifecycle.MutableLiveData
import tools.shenle.slbaseandroid.http.ApiServiceSl

open class DownLoadViewModel(var apiServiceSl: ApiServiceSl) : BaseViewModelSl() {
    var currentTag: String? = null

    val downLoadSuccessM = MutableLiveData<DownLoadBean>()
    val downLoadProcressM = MutableLiveData<DownLoadProcressBean>()
}
