/*
 * Keeps the WeChat binding state for the personal settings screen. bindWxM is seeded lazily from
 * the cached user info, and binding or unbinding updates both the cached user info and bindWxM so
 * the two stay in step. A cancelled account is reported through errTcMsgM rather than the toast.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jaldabex.library.base.UserUtils
import com.valvoza.bbsc.help.authphone.AuthPhoneViewModel
import com.valvoza.bbsc.main.api.Api

import tools.shenle.slbaseandroid.baseall.launchWithDialog

class PersonManageViewModel(
    repository: Api
) : AuthPhoneViewModel(repository) {

    /** 是否绑定*/
    val bindWxM: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().also {
            // Falls back to 0 (not bound) when no user info is cached.
            it.value = UserUtils.getUserInfo()?.is_bind_wx ?: 0
        }
    }

    fun removeWxBinding(){
        launchWithDialog {
            repository.removeWxBindingM()?.dataConvertWithTs(showToastStrM)
            // Cached user info is saved before bindWxM changes, so anything reading UserUtils
            // after the update sees the new flag.
            UserUtils.getUserInfo()?.let {
                it.is_bind_wx=0
                UserUtils.saveUserInfoSync(it)
            }
            bindWxM.value=0
        }
    }


    val errTcMsgM = MutableLiveData<String>()

    /** 绑定微信*/
    fun wxBinding(code: String) {
        launchWithDialog {
            val tempBean= repository.bindWxM(code)
            val data = tempBean?.dataConvert()

            // Code -99 marks a cancelled account. Its message goes to errTcMsgM and the binding
            // state stays unchanged.
            if (data!=null&&data?.code==-99){//注销状态
                errTcMsgM.value= tempBean?.message
            }else{
                // Every other outcome, including null data, shows the message as a toast and marks
                // the account bound.
                showToastStrM.value = tempBean?.message
                UserUtils.getUserInfo()?.let {
                it.is_bind_wx=1
                UserUtils.saveUserInfoSync(it)
                }
                bindWxM.value=1
            }


        }
    }



}
