/*
 * Debug screen that shows the installed version name in the top bar and hosts the root view of an
 * AppTestHolder inside flMain. No data is fetched, so the load state is set to success at once and
 * onRefresh does nothing. goHere turns on debug logging. Depending on its flag, it then either
 * shows a log overlay on the current activity or opens this screen.
 */
package com.valvoza.bbsc.main.activity

import android.view.LayoutInflater
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.valvoza.bbsc.databinding.ActivityAppTestBinding
import com.valvoza.bbsc.main.holder.AppTestHolder
import com.valvoza.bbsc.viewmodel.AppTestViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.skin.annotation.Skinable
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.PackageUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.LoadingLayout
import tools.shenle.slbaseandroid.view.floatingview.AppLogHolder

@Skinable
class AppTestActivity : BaseMVVMActivity<AppTestViewModel, ActivityAppTestBinding>(),
    MultiplesStatusViewInterface {

    // Inflated reflectively through the generated binding's static inflate(LayoutInflater)
    override val binding: ActivityAppTestBinding by lazy {
        ActivityAppTestBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAppTestBinding
    }

    override val mViewModel: AppTestViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            AppTestViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    override val multiplesStatusView: LoadingLayout get() = binding.multipleStatusView

    override fun initView() {
        // Set to success before anything else because this screen makes no request, and onRefresh
        // is empty.
        mViewModel.loadState.value = LoadState.Success()

        binding.dstTop.dealerName = "当前版本" + PackageUtils.getVersionName()

        // The holder builds its own view tree, and only its root view is attached to flMain.
        val activity = AppTestHolder(this)
        binding.flMain.addView(activity.getRootView())
    }

    override fun onRefresh() {

    }

    override val isMainStatus = true

    companion object {
        /**
         * With the default false this screen is opened. With true the log overlay is shown
         * instead, and nothing is shown when no current activity is available.
         */
        fun goHere(isOne: Boolean = false) {
            // Logging is enabled before branching, so it takes effect in both cases.
            LogUtils.enadbleDebugg(true)

            if (isOne) {
                UIUtilsSl.getActivity()?.let {
                    AppLogHolder.showLog(it)
                }
            } else {
                UIUtilsSl.startActivity(AppTestActivity::class.java)
            }
        }
    }
}
