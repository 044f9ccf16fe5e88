/*
 * Submits a comment built from four mutable fields through the Api, then posts a refresh event
 * carrying rec_id and marks the screen for closing.
 */
package com.valvoza.bbsc.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.repository.api.CommentApi
import com.jaldabex.library.base.viewmodel.BaseUpLoadViewModel
import com.valvoza.bbsc.main.api.Api
import tools.shenle.slbaseandroid.baseall.launchWithDialog

class GoCommentViewModel(
        var api: Api,
        repository: CommentApi

) :
        BaseUpLoadViewModel(repository) {

    /**
     * All four fields go to submitCommentM as they stand, nulls included, so set them before
     * calling submitOrder.
     */
    var rec_id: String? = null
    var content: String? = null
    var goods_rank: Int? = null
    var attachment: String? = null


    /**
     * 提交评价
     */
    fun submitOrder() {
        launchWithDialog {
            api.submitCommentM(
                    rec_id,
                    content,
                    goods_rank, attachment
            )?.dataConvert()
            // The event and the close flag come after the submit call, so they run only if that
            // call returns without throwing.
            LiveEventBus.get("order_comment_list_refresh", String::class.java).post(rec_id)
            isCloseActivity.value = true
        }
    }


}
