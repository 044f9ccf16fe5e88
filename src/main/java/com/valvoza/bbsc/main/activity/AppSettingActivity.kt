/*
 * Settings screen that loads saved switch states, saves the user's changes, and links each row to
 * another screen, dialog or action. initView fills the push and personalised-recommendation
 * switches from AppUtils callbacks. It shows the version name and the service phone number,
 * reading the number from MainActivity's view model, and sets up every row handler. initListener
 * then observes the cache text and requests it. Dialog references are kept in fields and passed
 * back to the helpers on later taps.
 */
package com.valvoza.bbsc.main.activity

import android.app.Activity
import android.view.LayoutInflater
import com.jaldabex.library.base.AppUtils
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushSettingCallback
import com.valvoza.bbsc.bean.ItemPersonSettingD
import com.valvoza.bbsc.databinding.ViewShowTextBinding
import com.valvoza.bbsc.viewmodel.AppSettingViewModel
import com.valvoza.duolinsd.utils.myupdata.UpdateInfoDialogHolder
import com.valvoza.module.manager.myupdata.UpdateInfo
import com.valvoza.uilibrary.databinding.ActivityAppSettingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.onToCallWindow
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.PackageUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.BaseMessageDialog

class AppSettingActivity :
    BaseMVVMActivity<AppSettingViewModel, ActivityAppSettingBinding>() {
    companion object {
        /**
         * Starts the screen by class alone, with no extras.
         */
        fun goHere() {
            UIUtilsSl.startActivity(AppSettingActivity::class.java)
        }
    }

    private var adapter: DefaultRecyclerAdapter<ItemPersonSettingD, ViewShowTextBinding>? = null
    private var callTc: BaseMessageDialog? = null

    // Inflated through the generated static inflate(LayoutInflater) method
    override val binding: ActivityAppSettingBinding by lazy {
        // Reflection calls the binding's static inflate; the lazy delegate means this runs on
        // first access only.
        ActivityAppSettingBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAppSettingBinding
    }
    override val mViewModel: AppSettingViewModel by viewModel()

    override fun initView() {
        super.initView()
        AppUtils.enableReceiveMsg {
            binding.dvKqtz.isCheck = it
        }
        AppUtils.enableGxtj {
            binding.dvGxtj.isCheck = it
        }
        // A version name of 1.2.0 shows as "V1.2.0".
        binding.dvAbout.dealerText = "V" + PackageUtils.getVersionName()
        binding.dvAbout.setOnClickListenerNoToRight {
            //待升级的概念
            val mainActivity = MainActivity.mainActivity
            val mViewModel1 = mainActivity?.mViewModel
            val appInitBeanM = mViewModel1?.appInitBeanM
            val value = appInitBeanM?.value
            // Elvis binds tighter than >, so missing init data compares 0 with the installed code
            // and nothing happens. For example, a server code of 12 against an installed 11 enters
            // the branch.
            if (value?.version_code ?: 0 > PackageUtils.getVersionCode()) {
                val info = UpdateInfo()
                info.description = value!!.description
                info.version_code = value.version_code
                info.version = value.version
                info.url = value.app_down_url
                // The holder is built once on the first qualifying tap; later taps only hand it
                // fresh info.
                if (updateInfoDialogHolder == null) {
                    updateInfoDialogHolder =
                        UpdateInfoDialogHolder(this, mViewModel as BaseViewModelSl)
                }
                updateInfoDialogHolder?.data = info
            }
        }
        var mainActivity = MainActivity.mainActivity
        // This stays null when MainActivity has no instance or its init data has not loaded.
        var service_mobile = mainActivity?.mViewModel?.appInitBeanM?.value?.service_mobile
        binding.dvLxkf.dealerText = service_mobile
        binding.dvZhgl.setOnClickListener { PersonManageActivity.goHere() }
        // The choice is saved as soon as it changes, with no confirmation.
        binding.dvGxtj.setOnCheckListener {
            //个性化推荐
            AppUtils.saveEnableGxtj(it)
        }
        binding.dvYszc.setOnClickListener { AppShowWebActivity.goHere("9", "隐私政策") }
        binding.dvYhxy.setOnClickListener { AppShowWebActivity.goHere("8", "用户协议") }
        // The stored flag changes only in onSuccess; on failure the toast shows both error strings
        // and the saved value stays the same.
        binding.dvKqtz.setOnCheckListener {
            if (it) {
                //打开消息推送
                PushAgent.getInstance(UIUtilsSl.getContext())
                    .enable(object : UPushSettingCallback {
                        override fun onSuccess() {
                            AppUtils.saveEnableReceiveMsg(true)
                        }

                        override fun onFailure(s: String, s1: String) {
                            showToast("友盟推送错误" + s + s1)
                        }
                    })
            } else {
                //关闭消息推送
                PushAgent.getInstance(UIUtilsSl.getContext())
                    .disable(object : UPushSettingCallback {
                        override fun onSuccess() {
                            AppUtils.saveEnableReceiveMsg(false)
                        }

                        override fun onFailure(s: String, s1: String) {
                            showToast("友盟推送错误" + s + s1)
                        }
                    })
            }
        }
        binding.dvLxkf.setOnClickListenerNoToRight {
            // The returned dialog is stored so the next tap passes it back in.
            callTc = onToCallWindow(
                this@AppSettingActivity,
                binding.dvLxkf.dealerText.toString(),
                callTc
            )
        }

        binding.dvQchc.setOnClickListener {
            // Confirming clears the cache through the view model; the lambda's null is its return
            // value.
            delCacheTc = showMsgTC(mContext as Activity, delCacheTc, {
                mViewModel.clearCache()
                null
            }, "是否清除缓存？")
        }
    }

    override fun initListener() {
        super.initListener()
        // The observer is registered before getCache, so the cache text that getCache produces
        // reaches the row.
        mViewModel.cacheM.observe(this@AppSettingActivity) {
            binding.dvQchc.dealerText = it
        }
        mViewModel.getCache()
    }

    /**
     * Both dialog fields start null and are filled only by the click handlers in initView.
     */
    private var updateInfoDialogHolder: UpdateInfoDialogHolder? = null
    private var delCacheTc: BaseMessageDialog? = null
}
