/*
 * Loads one detail record through the repository and exposes it, with liked and collected flags,
 * as LiveData, then lets the user toggle either flag. getDetail stores the id that dz and collect
 * later send, so it must run before either toggle or they send a null id. Each toggle chooses the
 * add or cancel call from the current flag, then sets the flag and posts a refresh event on
 * LiveEventBus.
 */
package com.valvoza.module.wzsp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvoza.module.wzsp.WzspApi
import com.valvoza.module.wzsp.bean.WzDetailBean
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class WzDetailViewModel(var repository: WzspApi) : BaseViewModelSl() {

    val detailBeanM = MutableLiveData<WzDetailBean>()
    val collectM = MutableLiveData<Boolean>()
    val dzM = MutableLiveData<Boolean>()

    var id: String? = null

    /**
     * 获取详情
     */
    fun getDetail(id: String?, item_type: String? = null) {
        this.id = id
        launchWithLoadState {
            repository.getWzDetailM(id, item_type)?.dataConvertWithLoadState(loadState)
                ?.apply {
                    detailBeanM.value = this
                    // is_zan equal to 1 means liked; any other value, including null, gives false.
                    dzM.value = is_zan == 1
                    collectM.value = is_collect == 1
                }
        }
    }

    /**
     * 点赞
     * 1点赞 2收藏
     */
    fun dz() {
        launchWithDialog {
            // A null flag, before getDetail has delivered, counts as not liked, so the first tap
            // adds a like.
            if (dzM.value != true) {
                //点赞
                repository.dzWzspM(id, cate = "1", "1")?.dataConvert()
                dzM.value = true
            } else {
                //取消点赞
                repository.cancleDzWzspM(id, cate = "1", "1")?.dataConvertWithTs(showToastStrM)
                dzM.value = false
            }
            // Runs after either branch, so the event is posted for both adding and cancelling; the
            // payload is an empty string.
            LiveEventBus.get("notify_refresh_wz_dz", String::class.java).post("")
        }


    }

    /**
     * 收藏
     * 1点赞 2收藏
     */
    fun collect() {
        launchWithDialog {
            // Same choice as dz, with the same endpoints, but the last argument "2" selects
            // collect.
            if (collectM.value != true) {
                //收藏
                repository.dzWzspM(id, cate = "1", "2")?.dataConvert()
                collectM.value = true
            } else {
                //取消收藏
                repository.cancleDzWzspM(id, cate = "1", "2")?.dataConvertWithTs(showToastStrM)
                collectM.value = false
            }
            LiveEventBus.get("notify_refresh_wz_collect", String::class.java).post("")

        }

    }
}
