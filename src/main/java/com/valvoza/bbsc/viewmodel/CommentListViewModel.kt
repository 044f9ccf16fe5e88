/*
 * Supplies pages of comments for one goods_id to the refresh base class, filtered by the type held
 * in typeM. Page 1 also publishes the whole response to beanM.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvoza.bbsc.main.api.Api
import com.valvoza.uilibrary.bean.CommentItem
import com.valvoza.uilibrary.bean.CommentListBean

import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class CommentListViewModel(
    var goods_id: String,
    var repository: Api) :
    BaseRefreshViewModelSl<CommentItem>() {
    var typeM: MutableLiveData<String> = MutableLiveData()
    var beanM: MutableLiveData<CommentListBean> = MutableLiveData()
    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {
            // typeM.value is null until something sets it, and it is passed as it is.
            val bean = repository.getCommentListM(goods_id, typeM.value, page)?.dataConvert()
            // Only page 1 writes beanM, so loading later pages leaves beanM holding the first
            // page's response.
            if(page == 1){

                beanM.value = bean

            }
            // doSuccess receives null when the request or its conversion returned null.
            doSuccess(option, bean?.data)
        }

    }


}
