/*
 * Holds the main screen's observable state and fills it from the Api repository: each loader runs
 * its request inside launch and publishes the converted result to a MutableLiveData for observers.
 * init refreshes the manager flag, publishes the app init data, and asks the inherited address
 * logic to refresh when the server region_version differs from the one saved under
 * "AddressToAppV". upDateH5ToApp replaces the H5-to-app table in AppDatabase and records its
 * config version. homeAdBean starts its own load the first time it is read.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.fragment.library.base.db.AppDatabase
import com.landario.zhuyitong.util.LocationAppSuccess
import com.jaldabex.library.base.SPUtils
import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.bean.AdBean
import com.jaldabex.library.base.bean.H5ToAppBean
import com.jaldabex.library.base.repository.api.CommentApi
import com.jaldabex.library.base.viewmodel.AddressViewModel
import com.valvoza.bbsc.bean.AppInitBean
import com.valvoza.bbsc.bean.AppMsgNum
import com.valvoza.bbsc.bean.CartNumBean
import com.valvoza.bbsc.main.api.Api
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.tool.logD

class MainViewModel(
        val repository: Api,
        commentApi: CommentApi
) : AddressViewModel(commentApi) {

    var latitud: String? = null
    var longitude: String? = null
    val appInitBeanM by lazy { MutableLiveData<AppInitBean>() }
    val locationBeanM = MutableLiveData<LocationAppSuccess>()
    val cartNumM by lazy { MutableLiveData<Int>() }
    val msgNumM by lazy { MutableLiveData<AppMsgNum>() }

    val isManagerChangeM = MutableLiveData<Boolean>()
    /**
     * Starting at -1 means the first check always differs from a missing user's 0, so it reports a
     * change.
     */
    var isManager = -1
    fun getManagerPermission() {
        launch {
            val isAdmin = UserUtils.getUserInfo()?.is_admin ?: 0
            // Example: isManager -1 and is_admin 1 give isChange true and store 1; a second call
            // with 1 gives false.
            val isChange = isManager != isAdmin
            isManager = isAdmin
            isManagerChangeM.value = isChange
            this@MainViewModel.logD("getManagerPermission,当前状态：登录状态：$isAdmin,isChange=$isChange", true)
        }
    }

    // Created on first access and immediately starts loading the home popup ad
    val homeAdBean: MutableLiveData<AdBean> by lazy {
        MutableLiveData<AdBean>().apply {
            getHomeTcAd()
        }
    }

    fun getHomeTcAd() {
        launch {
            val bean = repository.getAdM("8", 1)?.dataConvert()
            // Only the first ad is published; a null or empty list publishes null.
            homeAdBean.value = if (!bean.isNullOrEmpty()) bean[0] else null
        }
    }

    fun getCartNum() {
        launch {
            val data = repository.getCartNumM()?.dataConvert()
            // A null response keeps the previous cart count.
            if (data != null) {
                cartNumM.value = data.cart_number
            }
        }
    }

    fun init() {
        getManagerPermission()
        launch {
            val dat = repository.getAppInitBeanM()?.dataConvert()
            if (dat != null) {
                appInitBeanM.value = dat
                // The -1 default stands for no saved version, so any other region_version triggers
                // the address refresh.
                val loaclVersion = SPUtils.getSyncData("AddressToAppV", -1)
                if (dat.region_version != loaclVersion) {
                    upDateAddressToApp(dat.region_version)
                }
            }

        }
    }

    fun upDateH5ToApp() {
        launch {
            val bean = repository.getH5ToAppM()?.dataConvert()
            if (bean != null) {
                val h5ToAPpTables = bean.list
                // Without a list the stored table is kept, but config_v is still saved, as 0 when
                // null.
                if (h5ToAPpTables != null)
                    AppDatabase.replaceAllH5ToApp(h5ToAPpTables)
                SPUtils.putSyncData("H5ToApp", bean.config_v ?: 0)
            }
        }
    }

    fun getMsgNum() {
        launch {
            // Unlike getCartNum, a null response overwrites the count with null.
            msgNumM.value = repository.getMsgNumM()?.dataConvert()
        }
    }
}
