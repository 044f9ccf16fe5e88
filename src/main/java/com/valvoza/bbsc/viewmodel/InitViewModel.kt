/*
 * Exposes launch-time state: whether the agreement is accepted, and the launch ad to show.
 * getLauchAd sets lauchAdBean to null on error, for users failing the is_pay check, or when no ad
 * comes back; otherwise it sets the first ad.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.bean.AdBean
import com.valvoza.bbsc.MyApplication
import com.valvoza.bbsc.main.api.Api
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launch

/**
 * 项目初始化ViewModel
 * 主要包装了两部分数据
 * 1. 协议部分
 * 2. 启动页广告相关数据
 */
class InitViewModel(val repository: Api) : BaseViewModelSl() {
    /**
     * Seeded once from MyApplication.mContext.isAgreeOpen on first read; later changes there are
     * not reflected unless value is set again.
     */
    val isAgreeViewModel by lazy {
        MutableLiveData<Boolean>().apply {
            value = MyApplication.mContext.isAgreeOpen
        }
    }
    val lauchAdBean = MutableLiveData<AdBean?>()

    //获取启动页
    fun getLauchAd() {
        launch({ s, ex ->
            lauchAdBean.value = null
        }) {
            // Only users whose is_pay equals 1 request an ad; all others get null.
            if (UserUtils.getUserPermission().is_pay != 1) {
                lauchAdBean.value = null
                return@launch
            }
            val channelAd = repository.getAdM("7", 1)?.dataConvert()
            val bean = if (channelAd.isNullOrEmpty()) {
                null
            } else {
                channelAd[0]
            }
            lauchAdBean.value = bean
        }
    }


}
