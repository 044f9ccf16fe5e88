/*
 * Declares a form field's data, with a default check that flags a required field whose text is
 * blank. On error it sets the toast flag, then posts the message through the view model.
 */
package com.jaldabex.library.base.view

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl

/**
 * 描述：需要更新数据的回调
 */
interface DealerUpInteface {
    var dealerType :Int

    var dealerIsMust :Boolean

    var dealerId :String?

    var dealerName :String?

    var dealerHintText :String?

    var dealerText :String?

    /*
    * 弹出错误信息，并返回是否存在错误
    */
    fun isErrToast(mViewModel : BaseViewModelSl, strToast :String?= null, isTc :Boolean = false) :Boolean{
        // The copy enables smart casting, since an interface var can't be smart-cast directly.
        val dealerTextTem =dealerText
        // Optional fields never error. Required ones error on null, "" or whitespace only.
        val isToast =if (dealerIsMust){
             dealerTextTem==null || dealerTextTem.isBlank() //必填项为空
        }else{
            false
        }
        if (isToast){
            mViewModel.showToastStrAndTcM.b=isTc
            // With no strToast, the message is dealerName followed by "不能为空".
            mViewModel.showToastStrM.value= if(strToast==null)
                "${dealerName}不能为空"
            else
                strToast
        }
        return isToast
    }
}
