/*
 * Displays one article's detail, or a notification-style variant of it, from an id passed through
 * the launching intent. goHere packs the id and an optional title into a Bundle, and the lazy
 * properties read them back. Like and collect taps go to the view model only after a login check.
 * initListener subscribes to the view model's LiveData and then calls onRefresh, so getDetail's
 * result fills the text views and loads the HTML body into the web view.
 */
package com.valvoza.module.wzsp.activity

import android.os.Bundle
import android.view.View
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.isLoginTo
import com.valvoza.module.wzsp.databinding.ActivityWzDetailBinding
import com.valvoza.module.wzsp.viewmodel.WzDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.WebViewSettingTxSl
import tools.shenle.slbaseandroid.view.LoadingLayout

class WzDetailActivity : BaseMVVMActivity<WzDetailViewModel, ActivityWzDetailBinding>(),
    MultiplesStatusViewInterface {

    override val binding: ActivityWzDetailBinding by lazy {
        ActivityWzDetailBinding.inflate(layoutInflater)
    }

    override val mViewModel: WzDetailViewModel by viewModel()

    /**
     * A missing or non-string extra becomes an empty string, which is passed unchanged to
     * getDetail.
     */
    val id: String by lazy { intent?.extras?.get("id") as? String ?: "" }

    /**
     * A non-empty value switches the page into notification mode in initListener.
     */
    val tzTitle: String by lazy { intent?.extras?.get("tzTitle") as? String ?: "" }

    private var webViewSetting: WebViewSettingTxSl? = null
    override fun onDestroy() {
        super.onDestroy()
        binding.web.destroy()
    }

    companion object{
        /**
         * @param id 文章id
         * @param tzTitle 通知
         */
        fun goHere(id: String, tzTitle: String? = null) {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("tzTitle", tzTitle)
            UIUtilsSl.startActivity(WzDetailActivity::class.java, bundle)
        }
    }

    override fun initView() {
        binding.llZan.setOnClickListener {
            //是否登录跳转验证
            if (!isLoginTo()) return@setOnClickListener
            mViewModel.dz()
        }
        binding.llCollect.setOnClickListener {
            //是否登录跳转验证
            if (!isLoginTo()) return@setOnClickListener
            mViewModel.collect()
        }
        webViewSetting = WebViewSettingTxSl(this, binding.web, false)
    }

    override fun initListener() {
        super.initListener()
        // Notification mode shows tzTitle in the header and hides the bottom like/collect bar, the
        // description and the author.
        if (tzTitle.isNotEmpty()) {
            binding.dstTop.dealerName = tzTitle
            binding.llBottom.visibility = View.GONE
            binding.tvTitleDesc.visibility = View.GONE
            binding.tvAuthor.visibility = View.GONE
        }
        mViewModel.detailBeanM.observe(mContext) {
            binding.tvTitle.text = it?.title
            binding.tvTime.text = it?.create_time
            binding.tvAuthor.text = it?.author
            binding.tvTitleDesc.text = it?.title_desc
            webViewSetting?.loadNomorlData(
                "https://www.app-host.example/",
                it?.body ?: "",
                false
            )
            // An icon is enabled only when its flag equals 1; any other value, or a null bean,
            // disables it.
            binding.ivZan.isEnabled = it?.is_zan == 1
            binding.ivCollect.isEnabled = it?.is_collect == 1
        }
        mViewModel.collectM.observe(mContext) {
            // The result of a toggle overrides the flag set by the detail load.
            binding.ivCollect.isEnabled = it!!
        }
        mViewModel.dzM.observe(mContext) {
            binding.ivZan.isEnabled = it!!
        }

        onRefresh()
    }

    override val multiplesStatusView: LoadingLayout get() {
        return binding.multipleStatusView
    }

    /**
     * Refetches the detail for the same id, so every refresh passes the id read at first access.
     */
    override fun onRefresh() {
        mViewModel.getDetail(id)
    }
}
