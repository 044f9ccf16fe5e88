package tools.shenle.slbaseandroid

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.landario.zhuyitong.util.LocationAppSuccess
import com.lljjcoder.bean.CustomCityData
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelVBActivitySl
import tools.shenle.slbaseandroid.baseall.ExceptionUtil
import tools.shenle.slbaseandroid.baseall.ExceptionUtilInterface
import tools.shenle.slbaseandroid.tool.ActivityLifecycleHelper

/**
 * Base Application of the framework. It keeps the page stack, installs the app's exception handler
 * and starts Koin with the app's modules before initApp; the app supplies the navigation and
 * service hooks the framework calls (login, main page, web pages, pictures, addresses, WeChat).
 */
abstract class BaseApplicationSl : Application() {
    /**
     * The resumed BaseActivitySl; cleared when that page is destroyed.
     */
    var foregroundActivity: Activity? = null

    /**
     * The page under the top one, i.e. the one Back returns to; null when the top page is alone.
     */
    val currentUpActivity: Activity?
        get() = ActivityLifecycleHelper.previousActivity

    /**
     * Whether the user has accepted the privacy agreement; set by the app in initApp.
     */
    var isAgreeOpen = false

    override fun onCreate() {
        super.onCreate()
        CONTEXT = this
        registerActivityLifecycleCallbacks(ActivityLifecycleHelper)
        ExceptionUtil.init(initExceptionUtil())
        startKoin {
            androidContext(this@BaseApplicationSl)
            modules(initKoinModules())
        }
        initApp()
    }

    abstract fun initExceptionUtil(): ExceptionUtilInterface

    abstract fun initApp()

    abstract fun initKoinModules(): List<Module>

    /**
     * Opens url in the app's web page; false when nothing was opened.
     */
    abstract fun goWeb(activity: BaseViewModelVBActivitySl<*, *>?, url: String?): Boolean

    abstract fun showPic(url: String, arrayList: ArrayList<String>?)

    abstract fun toLogin(activity: Activity? = null)

    abstract fun toMain(activity: Activity?)

    /**
     * Opens the page named activity (e.g. from a push message) with bundle as its extras.
     */
    abstract fun goWhere(activity: String?, bundle: Bundle?)

    /**
     * True when the app handles url itself instead of loading it in the web view.
     */
    abstract fun isToHttp(url: String?, mViewModelSl: BaseViewModelSl?): Boolean

    abstract fun changeLocation(location: LocationAppSuccess)

    abstract fun getAddressDataList(region_version: Int?, back: ((List<CustomCityData>) -> Unit))

    /**
     * Placeholder image shown where a picture cannot be loaded.
     */
    abstract fun getReplaceId(): Int

    abstract fun getApi(): IWXAPI

    companion object {
        lateinit var CONTEXT: BaseApplicationSl

        fun getAddressDataList(
            app: BaseApplicationSl,
            region_version: Int? = null,
            onSuccess: (List<CustomCityData>) -> Unit
        ) = app.getAddressDataList(region_version, onSuccess)
    }
}
