/*
 * Finds the device's position and turns it into a province/city/district/street address.
 * getLocation can ask for location permission first. It then calls getLocationHasPermission, which
 * takes the most accurate cached fix from getLastKnownLocation and passes it to changeCode. When
 * no usable fix is cached, a one-shot listener stored in locationListener asks for GPS updates
 * through requestLocation and also feeds changeCode when a fix arrives. changeCode
 * reverse-geocodes on a worker thread, and each of its outcomes ends in onLocationChanged, which
 * passes a LocationAppSuccess to changeLocation on the app context. A lifecycle observer pauses
 * and resumes the pending request, and it removes itself once locationListener points elsewhere.
 */
package com.landario.zhuyitong.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.hjq.permissions.XXPermissions
import java.io.IOException
import java.util.Locale
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.extensions.replaceNull
import tools.shenle.slbaseandroid.baseinterface.BaseCallBack
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.PermissionUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

object AppLocationUtil {
    /**
     * 根据不同手机分配不同定位方式
     */
    private fun getProvider(locationManager: LocationManager): String? {
        val providers = locationManager.getProviders(true)
        return if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
//如果可是使用网络定位则将网络定位作为第一优先选择
            LocationManager.NETWORK_PROVIDER
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
//如果有GPS
            LocationManager.GPS_PROVIDER
        } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
//如果可是使用被动定位则将被动定位作为一种选择
            LocationManager.PASSIVE_PROVIDER
        } else {
            null
        }
    }

    /**
     * Returns the most accurate cached fix among enabled providers. If there is none or isPer is
     * false, it also starts a one-shot live request whose result arrives later through changeCode.
     */
    private fun getLastKnownLocation(locationManager: LocationManager): Location? {
        try {
            var bestLocation: Location? = null
            var location: Location? = null
            val providers = locationManager.getProviders(true)
            val iterator: Iterator<*> = providers.iterator()
            while (iterator.hasNext()) {
                // getProviders(true) yields only enabled providers, so disabled ones are never
                // queried.
                val provider = iterator.next() as String
                // The permission check guards getLastKnownLocation, which throws a
                // SecurityException without either location permission; such exceptions fall to
                // the catch below.
                if (ActivityCompat.checkSelfPermission(
                        UIUtilsSl.getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        UIUtilsSl.getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // 无定位权限
                } else {
                    location = locationManager.getLastKnownLocation(provider)
                }
                if (location == null) {
                    continue
                }
                // A smaller accuracy value is a tighter radius: for cached fixes of 20 m and 50 m,
                // the 20 m one is kept.
                if (bestLocation == null || location.accuracy < bestLocation.accuracy) {
                    bestLocation = location
                }
            }
            var isPer = true
            if (UIUtilsSl.getContext().applicationInfo.targetSdkVersion < 23) {
            } else {
                isPer =
                    XXPermissions.isGranted(
                        UIUtilsSl.getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                    )
            }
            // When targetSdkVersion is below 23, isPer always ends up false, so the live request
            // always runs. Otherwise it runs whenever no cached fix was found; without permission
            // there is none, and onResume asks again once location is allowed.
            if (UIUtilsSl.getContext().applicationInfo.targetSdkVersion < 23) {
                isPer = false
            }
            if (bestLocation == null || !isPer) {
                // Keeps the "not enabled" toast from repeating while the provider stays off;
                // onProviderEnabled clears it, so a later switch-off shows it again.
                var isShowDwFail = false
                //不是有权限
                locationListener?.let {
                    // Unregisters any earlier listener so that only one live request is pending at
                    // a time.
                    locationManager.removeUpdates(it)
                }
                locationListener = object : LocationListener {
                    @Deprecated("Deprecated in Java")
                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    }

                    override fun onProviderEnabled(provider: String) {
                        isShowDwFail = false
                        LogUtils.d("定位onProviderEnabled,$provider")
                        // Registers again as soon as a provider is switched on.
                        requestLocation(locationManager)
                    }

                    override fun onProviderDisabled(provider: String) {
                        if (!isShowDwFail) {
                            isShowDwFail = true
                            UIUtilsSl.showToastSafe("定位未开启")
                        }
                        LogUtils.d("定位onProviderDisabled,$provider")
                    }

                    // One-shot: the first fix is geocoded, then the listener unregisters itself
                    // and clears the field, so its lifecycle observer detaches on the next pause
                    // or resume.
                    override fun onLocationChanged(location: Location) {
                        LogUtils.d("定位onLocationChanged,$location")
                        changeCode(location)
                        locationListener?.let {
                            locationManager.removeUpdates(it)
                        }
                        locationListener = null
                    }

                    override fun onFlushComplete(requestCode: Int) {
                        LogUtils.d("定位onFlushComplete,$requestCode")
                    }

                }
                // Captured so that the observer can tell whether this listener is still the
                // pending one.
                val currentListener = locationListener
                (UIUtilsSl.getActivity() as? BaseActivitySl<*>)?.lifecycle?.addObserver(object :
                    DefaultLifecycleObserver {
                    // Stops updates while the activity is in the background; the request is
                    // registered again in onResume.
                    override fun onPause(owner: LifecycleOwner) {
                        LogUtils.d("定位onPause")
                        // A newer listener or a delivered fix (field null) makes this observer
                        // obsolete, so it removes itself instead of touching updates.
                        if (locationListener !== currentListener) {
                            owner.lifecycle.removeObserver(this)
                            return
                        }
                        locationListener?.apply {
                            locationManager.removeUpdates(this)
                        }
                    }

                    override fun onResume(owner: LifecycleOwner) {
                        LogUtils.d("定位onResume")
                        if (locationListener !== currentListener) {
                            owner.lifecycle.removeObserver(this)
                            return
                        }
                        requestLocation(locationManager)
                    }

                })
                // Starts the live request now; the result reaches onLocationChanged later and from
                // a different path than the return value.
                requestLocation(locationManager)
            }
            // The cached fix is still returned when a live request was also started, so with a
            // cached fix and isPer false both reach changeCode.
            return bestLocation
        } catch (e: Exception) {
            // Any exception ends as null, which getLocationHasPermission reports through
            // changeCode.
            e.printStackTrace()
            return null
        }
    }

    /**
     * The pending one-shot listener shared by getLastKnownLocation, requestLocation and the
     * lifecycle observers; null when nothing is pending.
     */
    var locationListener: LocationListener? = null

    /**
     * Registers the current listener for GPS only, with at least 1000 ms and 1 m between updates;
     * it does nothing when no listener is pending or neither permission is granted.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation(locationManager: LocationManager) {
        try {
            locationListener?.let {
                if (ActivityCompat.checkSelfPermission(
                        UIUtilsSl.getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        UIUtilsSl.getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                } else {
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 1000, 1f,
                        it
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 直接回调
     */
    fun getLocation(
        needPermission: Boolean = false,
        permissionContent: String,
        finalDo: (() -> Unit)? = null
    ) {
        // With needPermission, work continues only from the PermissionUtils callback, using
        // permissionContent as its text; finalDo is handed to PermissionUtils and not called here.
        if (needPermission) {
            //获取权限
            PermissionUtils.initPermissionsLocation(
                UIUtilsSl.getActivity()!!,
                object : BaseCallBack {
                    override fun onCallBack(obj: Any?) {
                        getLocationHasPermission()
                    }
                }, permissionContent, finalDo
            )
        } else {
            getLocationHasPermission()
        }
    }

    /**
     * Uses the current activity's LocationManager; without an activity the failure is reported
     * with a toast.
     */
    fun getLocationHasPermission() {
        val locationManager = UIUtilsSl.getActivity()
            ?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManager != null) {//获取最后一次
            // Trace: a cached fix is geocoded at once. With none, changeCode(null) reports a
            // silent failure, and the live listener may deliver a real address afterwards.
            val location: Location? = getLastKnownLocation(locationManager)
            changeCode(location)
        } else {
            LogUtils.d("定位locationManager=null")
            onLocationChanged(null)
        }
    }


    private fun changeCode(location: Location?) {
        // Failure here shows no toast, since a live request started by getLastKnownLocation may
        // still succeed.
        if (!Geocoder.isPresent() || location == null) {
            LogUtils.d("转为地理编码失败，无定位，Geocoder.isPresent()=" + Geocoder.isPresent() + " && location = " + location)
           onLocationChanged(null, false)
            return
        }
        // getFromLocation blocks on lookup, so it runs on a new thread, and onLocationChanged is
        // called from that thread.
        Thread {
            try {
                val geocoder = Geocoder(
                    UIUtilsSl.getContext(),
                    Locale.getDefault()
                )
                // Only the first, best-ranked address is requested.
                val addressList: List<Address>? = geocoder.getFromLocation(
                    location.latitude,
                    location.longitude, 1
                )
                if (addressList != null) {
                    if (addressList.size > 0) {
                        val addr = addressList[0]
                        // Each address part has "undefined" substrings removed before replaceNull
                        // is applied; the coordinates are stored as strings.
                        onLocationChanged(
                            LocationAppBean(
                                location.latitude.toString(),
                                location.longitude.toString(),
                                addr.adminArea?.replace("undefined", "").replaceNull(),
                                addr.locality?.replace("undefined", "").replaceNull(),
                                addr.subLocality?.replace("undefined", "").replaceNull(),
                                addr.thoroughfare?.replace("undefined", "").replaceNull()
                            )
                        )
                        LogUtils.d(
                            "定位转为地理编码success:"
                                    + addr.adminArea + " " + addr.locality + " "
                                    + addr.subLocality
                                    + "(latitude=" + location.latitude + ","
                                    + "longitude=" + location.longitude + ")"
                        )
                    } else {
                        LogUtils.d("定位转为地理编码失败，空")
                        onLocationChanged(null)
                    }
                } else {
                    LogUtils.d("定位转为地理编码失败，null")
                    onLocationChanged(null)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                LogUtils.d("定位异常")
               onLocationChanged(null)
            }
        }.start()
    }

    /**
     * Shortens province names, e.g. "内蒙古自治区" to "内蒙古" and "广西壮族自治区" to its first two characters
     * "广西"; names without "自治区", such as "广东省", pass unchanged.
     */
    private fun doP(province: String): String {
        var province = province
        if (province.contains("内蒙古")) {
            return "内蒙古"
        }
        if (province.contains("自治区")) {
            province = province.substring(0, 2)
        }
        return province
    }

    fun onLocationChanged(location: LocationAppBean?, showToast: Boolean = true) {
        // Null still reaches changeLocation, wrapped as LocationAppSuccess(null), so listeners
        // always get a result; showToast only controls the "定位失败" toast.
        if (location == null) {
            if (showToast) {
                UIUtilsSl.showToastSafe("定位失败")
            }
            UIUtilsSl.getContext().changeLocation(LocationAppSuccess(location))
            return
        }
        val latitude = location.latitude.toString()
        val longitude = location.longitude.toString()
        // A latitude whose text contains "4.9e" or "4.9E", or a missing province, counts as a
        // failed fix and is handled like null.
        if (latitude.contains("4.9e") || latitude.contains("4.9E")
            || location.province.isNullOrEmpty()
        ) {
            if (showToast) {
                UIUtilsSl.showToastSafe("定位失败")
            }
            UIUtilsSl.getContext().changeLocation(LocationAppSuccess(null))
            return
        }
        // Only here does a bean with coordinates and a province get delivered.
        UIUtilsSl.getContext().changeLocation(LocationAppSuccess(location))
    }
}
