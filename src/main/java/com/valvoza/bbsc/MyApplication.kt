/*
 * Application class that plugs this app into BaseApplicationSl by supplying the Koin modules and
 * the exception handler, and by answering the base class's navigation, web, picture, location and
 * address hooks. Those hooks forward to app activities or to the event bus. Startup always runs
 * push pre-init, but push init and video player setup run only when the agreement flag is on. A
 * WeChat API handle is created on the first request and then kept.
 */
package com.valvoza.bbsc

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lljjcoder.bean.CustomCityData
import com.landario.zhuyitong.util.LocationAppSuccess
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.jaldabex.library.base.AppExceptionUtil
import com.jaldabex.library.base.AppUtils
import com.jaldabex.library.base.activity.AppWebActivity
import com.jaldabex.library.base.activity.PicVedioBrowserActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valvoza.bbsc.help.PushHelper
import com.valvoza.bbsc.main.activity.DkxdActivity
import com.valvoza.bbsc.main.activity.LoginActivity
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.main.activity.OrderDetailActivity
import com.valvoza.bbsc.main.isToGood

import org.koin.core.module.Module

import tools.shenle.slbaseandroid.BaseApplicationSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelVBActivitySl
import tools.shenle.slbaseandroid.baseall.ExceptionUtilInterface
import tools.shenle.slbaseandroid.tool.LogUtils

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

class MyApplication : BaseApplicationSl() {
    /**
     * Filled by regToWx on the first getApi call and null until then.
     */
    private var api: IWXAPI? = null

    private fun regToWx() {
        // The handle is kept even when registerApp below fails, so later getApi calls return it
        // without registering again.
        api = WXAPIFactory.createWXAPI(this, null)
        if (api!!.registerApp(AppUtils.getWxAppId())) {
            LogUtils.i("微信注册成功")
        }
    }

    /**
     * Called from initApp when isAgreeOpen is true. One try block covers all three calls, so an
     * exception from push init also skips the player and cache setup.
     */
    fun doInitAgree() {
        try {
            PushHelper.init(mContext)
            PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)//exo模式
            CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)//exo缓存模式
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initExceptionUtil(): ExceptionUtilInterface {
        return AppExceptionUtil
    }

    override fun initApp() {
        // This is set first because doInitAgree passes mContext to PushHelper.init. Reading
        // mContext before initApp runs throws UninitializedPropertyAccessException.
        mContext = this

        LogUtils.enadbleDebugg(false)

        // Push pre-init runs on every start, before the agreement check, while full init waits for
        // the flag read from AppUtils.
        doPreInitAgree()
        isAgreeOpen = AppUtils.isAgreeOpen()
        if (isAgreeOpen) {
            doInitAgree()
        }
    }

    private fun doPreInitAgree() {
        try {
            PushHelper.preInit(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun initKoinModules(): List<Module> {
        return appModule
    }

    /**
     * The activity's view model, or null when no activity is given, is passed to the web page
     * launcher, and its result is returned.
     */
    override fun goWeb(activity: BaseViewModelVBActivitySl<*, *>?, url: String?): Boolean {
        return AppWebActivity.goHere(url, activity?.mViewModel)
    }

    override fun showPic(url: String, arrayList: ArrayList<String>?) {
        PicVedioBrowserActivity.goHere(url, arrayList)
    }

    /**
     * The activity argument is not used, so the login screen is started the same way for every
     * caller.
     */
    override fun toLogin(activity: Activity?) {
        LoginActivity.goHere()
    }

    override fun toMain(activity: Activity?) {
        // No launch happens when the caller is already the main screen.
        if (activity !is MainActivity) {
            MainActivity.goHere()
        }
    }

    fun initAutoPhone() {
    }

    override fun goWhere(activity: String?, bundle: Bundle?) {
        //外部自定义跳转解析
        if (activity == "OrderDetailActivity") {
            OrderDetailActivity.goHere(bundle?.getString("order_id"), bundle?.getString("log_id"))
        } else if (activity == "DkxdActivity") {
            DkxdActivity.goHere(bundle)
        }
    }


    override fun isToHttp(url: String?, mViewModelSl: BaseViewModelSl?): Boolean {
        return isToGood(url, mViewModelSl)
    }

    override fun changeLocation(location: LocationAppSuccess) {
        // Each new location is posted on the location_change channel of LiveEventBus for its
        // observers.
        LiveEventBus.get("location_change", LocationAppSuccess::class.java).post(location)
    }

    override fun getAddressDataList(region_version: Int?, back: ((List<CustomCityData>) -> Unit)) {
        // The call goes through the static MainActivity.mainActivity. When that or its view model
        // is null, the request is dropped and back is never called.
        MainActivity.mainActivity?.mViewModel?.getAddressDataList(region_version, back)
    }

    override fun getReplaceId(): Int {
        return R.drawable.moren
    }

    /**
     * The handle is created and registered on first use. The !! holds because regToWx always
     * assigns api.
     */
    override fun getApi(): IWXAPI {
        if (api == null) {
            regToWx()
        }
        return api!!
    }

    companion object {

        /**
         * Assigned in initApp and passed to PushHelper.init by doInitAgree.
         */
        lateinit var mContext: MyApplication

        /**
         * Runs once when the class is initialized and sets process-wide default header and footer
         * creators for SmartRefreshLayout.
         */
        init {

            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(object : DefaultRefreshHeaderCreator {
                override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
                    layout.setPrimaryColorsId(android.R.color.transparent, android.R.color.black)//全局设置主题颜色
                    return ClassicsHeader(context)//指定为经典Header
                }
            })
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                //指定为经典Footer
                ClassicsFooter(context).setDrawableSize(20f)
            }

        }
    }
}
