/*
 * Backs a paged video list, a single video's detail, like and collect toggles, and play counting,
 * each calling the WzspApi repository inside a launch helper. getDataList hands every loaded page
 * to doSuccess from the refresh base class, while getDetail posts to detailBeanM. The like and
 * collect methods choose between the add and cancel calls from the current flag, then report the
 * toggled state through an optional callback.
 */
package com.valvoza.module.wzsp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valvoza.module.wzsp.WzspApi
import com.valvoza.module.wzsp.bean.VideoDetailBean
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class SpListViewModel(var repository: WzspApi) :
    BaseRefreshViewModelSl<VideoDetailBean>() {

    var currentIndex = -1
    var is_collect = 2
    var allList = ArrayList<VideoDetailBean>()

    val detailBeanM = MutableLiveData<VideoDetailBean>()

    override fun getDataList(page: Int, option: Int, vararg key: String) {
        launchWithLoadState {
            // first parameter of getSpListM keeps its default value
            val responseBean = repository.getSpListM(is_collect = is_collect, page = page)
            val dataListBeanList = responseBean?.dataConvertWithLoadState(loadState, page)
            doSuccess(option, dataListBeanList)
        }
    }

    fun getDetail(id: String?) {
        launchWithLoadState {
            val responseBean = repository.getSpDetailM(id)
            responseBean?.dataConvertWithLoadState(loadState)?.let {
                detailBeanM.value = it
            }
        }
    }

    fun dz(id: String?, is_zan: Boolean, back: ((Boolean) -> Unit)?) {
        launchWithDialog{
            val responseBean = if (!is_zan) {
                repository.dzWzspM(id, "2", "1")
            } else {
                repository.cancleDzWzspM(id, "2", "1")
            }
            responseBean?.dataConvert()
            // The callback receives the toggled flag, so is_zan true yields false; the converted
            // response is not checked.
            back?.invoke(!is_zan)
        }
    }

    /**
     * This is_collect parameter shadows the field of the same name, and only the parameter is read
     * here.
     */
    fun collect(id: String?, is_collect: Boolean, back: ((Boolean) -> Unit)?) {
        launchWithDialog {
            val responseBean = if (!is_collect) {
                repository.dzWzspM(id, "2", "2")
            } else {
                repository.cancleDzWzspM(id, "2", "2")
            }
            responseBean?.dataConvertWithShowToast(this@SpListViewModel)
            back?.invoke(!is_collect)
        }
    }
    /*
    * 统计播放
    * */
    fun tjPlay(id:String){
        launch {
            repository.addSpPlayNumM(id)
        }
    }
}
