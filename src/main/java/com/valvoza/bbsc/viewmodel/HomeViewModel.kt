/*
 * Loads home-screen data into LiveData from two APIs. getZjInfo runs only when called with area
 * names, while zcInfoM and zbInfoM start their own fetch the first time each is read, through
 * their lazy initializers. Every fetch runs in launch and leaves its LiveData untouched when the
 * converted result is null.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.zhuyitong.base.bean.HomeBjBean
import com.valvoza.bbsc.main.api.Api
import com.valvoza.module.wzsp.WzspApi
import com.valvoza.module.wzsp.bean.ZbListItem
import com.valvoza.uilibrary.bean.ZcshowListItem
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launch

class HomeViewModel(var repository: Api,var wzspApi: WzspApi) : BaseViewModelSl() {
    val zjInfoM = MutableLiveData<HomeBjBean?>()
    val zcInfoM by lazy {
        MutableLiveData<List<ZcshowListItem>?>().also {
            getZczsInfo()
        }
    }
    val zbInfoM by lazy {
        MutableLiveData<ZbListItem?>().also {
            getZbInfo()
        }
    }

    fun getZjInfo(province_name:String?,city_name:String?,county_name:String?) {
        launch {
            val result = repository.getZjInfoM(province_name,city_name,county_name)?.dataConvert()
            result?.let {
                zjInfoM.value = it
            }
        }
    }


    //获取在直播的数据
    fun getZbInfo(){
        launch {
            val result = wzspApi.getZbListM(1,1,1)?.dataConvert()
            result?.let {
                // A non-null but empty list clears the live item to null; otherwise only the first
                // element is kept, so three items yield item 0.
                if (it.isNotEmpty()){
                    zbInfoM.value = it[0]
                }else{
                    zbInfoM.value = null
                }

            }
        }
    }

    fun getZczsInfo() {
        launch {
            //集客首页获取项目
            val result = repository.getZcListM(3,1)?.dataConvert()
            result?.let {
                zcInfoM.value = it
            }
        }
    }

}
