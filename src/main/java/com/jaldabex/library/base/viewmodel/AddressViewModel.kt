/*
 * Holds a province/city/county region list for a custom city picker and remembers the user's last
 * pick. On first access, addressDataListM reads the stored JSON list from SPUtils and falls back
 * to upDateAddressToApp, which fetches, stores and publishes the list. clickShowCity and
 * getAddressDataList wait once for the list and then either use it or start one fetch and show a
 * toast. showCity saves the chosen names and ids so the next opening of the picker starts from
 * them.
 */
package com.jaldabex.library.base.viewmodel

import android.app.Activity
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.lljjcoder.bean.CustomCityData
import com.lljjcoder.style.citycustome.CustomCityPicker
import com.jaldabex.library.base.SPUtils
import com.jaldabex.library.base.repository.api.CommentApi
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.showCustomCityPicker
import tools.shenle.slbaseandroid.baseall.showToastM
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

open class AddressViewModel(
    var commentApi: CommentApi,
) : BaseUpLoadViewModel(commentApi) {
    var province: String? = null
    var city: String? = null
    var county: String? = null
    var province_id: String? = null
    var city_id: String? = null
    var county_id: String? = null

    /**
     * True while a fetch is running. The first lambda given to launch clears both flags, so a
     * later call can try again.
     */
    var questAddress = false
    var questAddressIsSuccess = false
    val addressChangeM = MutableLiveData<String>()

    /**
     * Stored data that is missing, empty or cannot be parsed starts a network fetch. Otherwise the
     * stored list is published right away.
     */
    val addressDataListM: MutableLiveData<List<CustomCityData>> by lazy {
        MutableLiveData<List<CustomCityData>>().apply {
            SPUtils.getData("AddressToApp", "") {
                val list = GsonUtils.fromJsonArray(it, CustomCityData::class.java)
                if (list.isNullOrEmpty()) {
                    upDateAddressToApp()
                } else {
                    LogUtils.d("AddressViewModel存入")
                    addressDataListM.value = (list)
                }
            }
        }
    }

    fun upDateAddressToApp(region_version: Int? = null) {
        launch({ _, _ ->
            questAddress = false
            questAddressIsSuccess = false
        }) {
            questAddress = true
            commentApi.getAddressToAppM()?.dataConvert()?.let {
                questAddressIsSuccess = true
                // The version is stored only when a caller passes one. The list itself is stored
                // every time a fetch succeeds.
                region_version?.run { SPUtils.putSyncData("AddressToAppV", region_version) }
                SPUtils.putSyncData("AddressToApp", GsonUtils.toJson(it))
                addressDataListM.value = (it)
            }
            questAddress = false
        }
    }

    //点击再次显示上次显示地址
    fun clickShowCity(
        mContext: Activity,
        mCityPicker: CustomCityPicker?,
        region_version: Int? = null,
        tv: TextView? = null,
        backInstance: (CustomCityPicker?) -> Unit,
        back: ((CustomCityData?, CustomCityData?, CustomCityData?) -> Unit)? = null
    ) {
        launch {
            // Waits 500 ms at most once, which gives a running disk or network load time to
            // finish. A null list counts as size 0.
            if (addressDataListM.value?.size ?: 0 == 0) delay(500)
            withContext(Dispatchers.Main) {
                if (addressDataListM.value?.size ?: 0 > 0) {
                    backInstance(showCity(mContext, mCityPicker, tv, back = back))
                } else {
                    // Starts a new request only if none is running and none has succeeded, so
                    // repeated taps do not stack up requests.
                    if (!questAddressIsSuccess && !questAddress) {
                        upDateAddressToApp(region_version)
                    }
                    showToastM("正在请求相关地址接口,请稍后在试")
                }
            }
        }

    }

    fun getAddressDataList(
        region_version: Int? = null,
        back: (List<CustomCityData>) -> Unit
    ) {
        launch {
            if (addressDataListM.value?.size ?: 0 == 0) delay(500)
            withContext(Dispatchers.Main) {
                if (addressDataListM.value?.size ?: 0 > 0) {
                    // The non-null assertion relies on the size check just above, made on the main
                    // thread.
                    back(addressDataListM.value!!)
                } else {
                    if (!questAddressIsSuccess && !questAddress) {
                        upDateAddressToApp(region_version)
                    }
                    showToastM("正在请求相关地址接口,请稍后在试")
                }
            }
        }
    }

    fun showCity(
        mContext: Activity,
        mCityPicker: CustomCityPicker? = null,
        tv: TextView?,
        back: ((CustomCityData?, CustomCityData?, CustomCityData?) -> Unit)? = null
    ) = mCityPicker.showCustomCityPicker(
        mContext, tv, { prov, city, area ->
            province = prov?.name
            // These fields are passed back to the picker as its starting selection, so the next
            // opening shows the last choice.
            this.city = city?.name;
            county = area?.name;
            province_id = prov?.id;
            city_id = city?.id;
            county_id = area?.id;
            back?.invoke(prov, city, area)
        } ,
        province = this.province, cityDataC = this.city, areDataC = this.county,
        addressDataListM.value
    )
}
