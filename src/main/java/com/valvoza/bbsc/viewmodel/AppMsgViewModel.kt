package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valvoza.bbsc.bean.AppMsgNum
import com.valvoza.bbsc.main.api.Api
import tools.shenle.slbaseandroid.baseall.DownLoadViewModel
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.http.ApiServiceSl

/**
 * Held by the message screen and shared with its list pages: the unread counts per tab.
 */
class AppMsgViewModel(var repository: Api, apiServiceSl: ApiServiceSl) :
    DownLoadViewModel(apiServiceSl) {

    val msgNumM = MutableLiveData<AppMsgNum>()

    fun getMsgNum() {
        launch {
            msgNumM.value = repository.getMsgNumM().dataConvert()
        }
    }
}
