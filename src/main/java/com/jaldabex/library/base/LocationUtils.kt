/*
 * Caches the last location (province, city, district, latitude, longitude) through SPUtils and
 * compares a new LocationAppSuccess against it to decide whether the place changed.
 * isChangeLocation and hasCache read the same keys that saveLocation writes, so comparisons are
 * always against the last saved fix. initPermissionLocation reads a next-allowed timestamp and a
 * dialog-shown flag through nested async callbacks, then either asks the user first, starts
 * location with a permission request, or starts it without one. location gates everything on the
 * "place" switch and, 50 ms later, either hands off to AppLocationUtil or posts a result through
 * changeLocation.
 */
package com.jaldabex.library.base

import android.content.Context
import com.landario.zhuyitong.util.AppLocationUtil
import com.landario.zhuyitong.util.LocationAppSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

object LocationUtils {

    /**
     * 判断新的定位信息和缓存的信息是否相同，用于规定当前定位有没有改变，
     * 如果有改变，界面收到成功回调后可以重新进行网络请求。
     */
    fun isChangeLocation(location: LocationAppSuccess): Boolean {
        // A null location counts as "", so with a cached city "A" and a null new fix, "" != "A"
        // returns true.
        if ((location.location?.district ?: "") != getSaveDistrict()
            || (location.location?.city ?: "") != getSaveCity()
        ) {
            return true
        }
        // An empty new province never counts as a change, so a fix with matching city and district
        // but no province returns false.
        if ((location.location?.province ?: "") != getSaveProvince() &&
            (location.location?.province ?: "").isNotEmpty()
        ) {
            return true
        }
        return false
    }

    /**
     * 保存定位地址信息到本地
     */
    fun saveLocation(location: LocationAppSuccess) {
        // A null location leaves the previous cache untouched, so hasCache keeps its earlier
        // answer.
        if (location.location != null) {
            SPUtils.putData("location_province", location.location?.province ?: "")
            SPUtils.putData("location_city", location.location?.city ?: "")
            SPUtils.putData("location_district", location.location?.district ?: "")
            SPUtils.putData("location_latitude", location.location?.latitude ?: "")
            SPUtils.putData("location_longitude", location.location?.longitude ?: "")
        }
    }

    /**
     * 获取缓存的定位省信息
     */
    fun getSaveProvince(): String {
        var province = ""
        // Falls back to "" when nothing has been saved yet, as do the other getters below.
        province = SPUtils.getSyncData("location_province", "")
        return province
    }

    /**
     * 获取缓存的定位城市信息
     */
    fun getSaveCity(): String {
        var city = ""
        city = SPUtils.getSyncData("location_city", "")
        return city
    }

    /**
     * 获取缓存的定位县/区信息
     */
    fun getSaveDistrict(): String {
        var district = ""
        district = SPUtils.getSyncData("location_district", "")
        return district
    }

    /**
     * 获取缓存的定位纬度信息
     */
    fun getSaveLatitud(): String {
        var latitud = ""
        latitud = SPUtils.getSyncData("location_latitude", "")
        return latitud
    }

    /**
     * 获取缓存的定位经度信息
     */
    fun getSaveLongitude(): String {
        var longitude = ""
        longitude = SPUtils.getSyncData("location_longitude", "")
        return longitude
    }

    /**
     * 判断是否存有缓存数据
     */
    fun hasCache(): Boolean {
        // Only the province decides; a cache holding a city but an empty province reports false.
        if (getSaveProvince().isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * 初始化针对 targetSdk 不低于23的进行定位
     * isShowTc 为 true 时先弹窗询问是否允许定位，false 不弹窗直接定位
     */
    fun initPermissionLocation(mViewModel: BaseViewModelSl, isShowTc: Boolean = false) {
        // The 0L default means the first call always passes the time check, since the current time
        // is greater than 0.
        SPUtils.getData("permissionsTimeClick", 0L, { value ->
            val time = System.currentTimeMillis()
            //判断是否允许弹弹窗了。 targetSdk 不低于23才需要针对 Android 6.0 以上版本做运行时权限处理
            if (time > value && UIUtilsSl.getContext().applicationInfo.targetSdkVersion >= 23) {
                SPUtils.getData(
                    "permissionsShowLocationTc",
                    false, { value -> //回调一个获取，是否展示了获取定位的弹窗
                        //主动注入启动定位，用于获取值
                        if (isShowTc && value.not()) {
                            val activity = UIUtilsSl.getActivity()
                            if (activity != null) {
                                showMsgTC(
                                    activity,
                                    null,
                                    {
                                        mViewModel.launch {
                                            // 1000 * 60 * 60 * 24 * 2 = 172,800,000 ms, two days,
                                            // which fits in Int before being added to the Long
                                            // time.
                                            SPUtils.saveLongData(
                                                "permissionsTimeClick",
                                                time + 1000 * 60 * 60 * 24 * 2
                                            )
                                            // Setting this flag keeps the dialog from being
                                            // offered again on later calls.
                                            SPUtils.saveBooleanData("permissionsShowLocationTc", true)
                                        }
                                        // Location runs in its own coroutine, switched to Main,
                                        // separate from the one that saves the preferences.
                                        mViewModel.launch {
                                            withContext(Dispatchers.Main) {
                                                location(
                                                    true,
                                                    "用于推荐当前位置猪价信息",
                                                    true,
                                                )
                                            }
                                        }
                                        // The confirm callback's return value.
                                        null
                                    },
                                    "是否允许app获取当前位置？用于推荐当前位置猪价信息",
                                    "开启",
                                    cancelCallBack = {
                                        UIUtilsSl.getContext().changeLocation(LocationAppSuccess(null))
                                        null
                                    }
                                )
                            }
                        } else {
                            //不弹弹窗，直接进行定位
                            mViewModel.launch {
                                // This path pushes the next-allowed time two days out but does not
                                // set the dialog flag, so a later call with isShowTc true can
                                // still show the dialog.
                                SPUtils.saveLongData(
                                    "permissionsTimeClick",
                                    time + 1000 * 60 * 60 * 24 * 2
                                )
                                withContext(Dispatchers.Main) {
                                    location(true, "用于推荐当前位置猪价信息", true)
                                }
                            }
                        }
                    }
                )

            } else {
                // Inside the two-day window, or with targetSdk below 23, location starts without a
                // permission request and with needSendMsg false.
                mViewModel.launch {
                    withContext(Dispatchers.Main) {
                        //不弹弹窗，进行定位。未到时间或 targetSdk 小于23时直接进行获取位置信息
                        location(false, "用于推荐当前位置猪价信息", false)
                    }
                }
            }
        })
    }



    /**
     * 保存是否允许定位
     */
    fun saveLocationEnable(enable: Boolean) {
        // Stores the switch under "place" in the "setting" SharedPreferences file directly rather
        // than through SPUtils; getLocationEnable reads the same key.
        val mOption = UIUtilsSl.getContext().getSharedPreferences("setting", Context.MODE_PRIVATE)
        mOption.edit().putBoolean("place", enable).apply()
    }

    /**
     * 获取是否允许定位
     */
    fun getLocationEnable(): Boolean {
        val mOption = UIUtilsSl.getContext().getSharedPreferences("setting", Context.MODE_PRIVATE)
        // Defaults to true, so location stays enabled until false is saved.
        return mOption.getBoolean("place", true)
    }

    /**
     * 定位
     * needSendMsg 定位成功或失败是否需要发送到主页面提示
     * return true 定位开始 fasle 定位未开始
     */

    fun location(needPermission: Boolean, permissionContent: String?, needSendMsg: Boolean): Boolean {
        /**
         * 是否允许定位
         */
        val saveLocationEnable = getLocationEnable()
        LogUtils.d("原生定位开始")
        if (saveLocationEnable) {
            // Both branches defer their work by 50 ms on UIUtilsSl's handler.
            UIUtilsSl.postDelayed({
                // When AppLocationUtil invokes the trailing lambda, a LocationAppSuccess(null,
                // false) is posted, but only if needSendMsg is true.
                AppLocationUtil.getLocation(needPermission, permissionContent!!) {
                    if (needSendMsg) {
                        UIUtilsSl.getContext().changeLocation(LocationAppSuccess(null, false))
                    }
                }
            }, 50L)
            // True means location was scheduled, not that a fix was obtained.
            return true
        } else {
            UIUtilsSl.postDelayed({
                // With location disabled, LocationAppSuccess(null, true) is posted whatever
                // needSendMsg is, and the method returns false.
                UIUtilsSl.getContext().changeLocation(LocationAppSuccess(null, true))
            }, 50L)
        }
        return false
    }

}
