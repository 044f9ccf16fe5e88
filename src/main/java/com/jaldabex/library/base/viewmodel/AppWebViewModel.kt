/*
 * Sends an ad-click report to CommentApi inside the base view model's coroutine launch, and holds
 * a current-URL LiveData for observers.
 */
package com.jaldabex.library.base.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jaldabex.library.base.inteface.AdItemClickInterface
import com.jaldabex.library.base.repository.api.CommentApi

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launch

class AppWebViewModel constructor(val commentApi: CommentApi) :
    BaseViewModelSl(),
    AdItemClickInterface {

    val currentUrlM: MutableLiveData<String> = MutableLiveData()

    override fun clickAdItem(item_id: String, goods_id: String?) {
        launch {
            // The response is discarded, so a click updates no LiveData here.
            commentApi.getAdItemClickM(item_id, goods_id)
        }
    }
}
