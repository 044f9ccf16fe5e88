/*
 * Shows a detail page's body in a web view, looked up by an id passed in the launching intent,
 * with the given title in the top bar. goHere puts the id and title into a Bundle under "id" and
 * "title", and the lazy id and titleText read them back from the intent extras. initView builds
 * the web view helper. initListener then observes detailM and calls onRefresh, which asks the view
 * model for that id. Each emission with a body is loaded into the web view, and the web view is
 * destroyed in onDestroy.
 */
package com.valvoza.bbsc.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.valvoza.bbsc.databinding.ActivityAppShowWebBinding
import com.valvoza.bbsc.viewmodel.AppShowWebViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.WebViewSettingTxSl
import tools.shenle.slbaseandroid.view.LoadingLayout

class AppShowWebActivity : BaseMVVMActivity<AppShowWebViewModel, ActivityAppShowWebBinding>(),
    MultiplesStatusViewInterface {

    // Inflated reflectively through the generated binding's static inflate(LayoutInflater)
    override val binding: ActivityAppShowWebBinding by lazy {
        ActivityAppShowWebBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAppShowWebBinding
    }

    /**
     * Resolved through Koin on first access without locking, and kept in this activity's
     * viewModelStore so the same instance is reused across configuration changes.
     */
    override val mViewModel: AppShowWebViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            AppShowWebViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    /**
     * The safe cast yields null when the extra is absent or not a String, and that null is still
     * passed on to getDetail.
     */
    private val id: String? by lazy { intent?.extras?.get("id") as? String }
    private val titleText: String? by lazy { intent?.extras?.get("title") as? String }
    /**
     * A getter rather than a stored value, so it reads the binding each time it is accessed.
     */
    override val multiplesStatusView: LoadingLayout get() = binding.multipleStatusView

    /** 内容显示框  */
    private var webViewSetting: WebViewSettingTxSl? = null

    override fun initView() {
        super.initView()
        binding.rlTop.dealerName = titleText
        webViewSetting = WebViewSettingTxSl(this, binding.webview, false)
    }

    override fun initListener() {
        super.initListener()
        // The lifecycle-aware observer delivers results only while this activity is active; the
        // safe call on webViewSetting skips loading if the helper was never created.
        mViewModel.detailM.observe(this) {
            // A response without a body is ignored, leaving whatever the web view already shows.
            it.body?.let {
                webViewSetting?.loadNomorlData("https://www.shop.example/", it, false)
            }
        }
        // The first request is issued only after the observer is registered.
        onRefresh()
    }

    override fun onRefresh() {
        mViewModel.getDetail(id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and releases the web view's resources.
        binding.webview.destroy()
    }

    companion object {
        const val YSXY = "9"

        const val QYJS = "1"

        const val QYWH = "2"

        const val YHXY = "8"

        /**
         * Either argument may be null; a null title then reaches dealerName as null.
         */
        fun goHere(id: String?, title: String?) {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("title", title)
            UIUtilsSl.startActivity(AppShowWebActivity::class.java, bundle)
        }
    }
}
