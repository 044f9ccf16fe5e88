/*
 * Launch screen that watches the agreement state from InitViewModel. If agreement is given, it
 * runs the post-agreement setup and requests a launch ad. If not, it shows AppYsTsHolder with a
 * tips page. When the ad arrives, initAd sizes the image area, loads the image with Glide and
 * wires the cancel and detail buttons. A five-second coroutine calls jump unless isFinishA has
 * already been set by jump or the detail click.
 */
package com.valvoza.bbsc.main.activity

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jaldabex.library.base.AppUtils
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.bean.AdBean
import com.valvoza.bbsc.MyApplication
import com.valvoza.bbsc.databinding.ActivityInitBinding
import com.valvoza.bbsc.main.holder.AppYsTsHolder
import com.valvoza.bbsc.viewmodel.InitViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.extensions.dp
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.tool.ActivityLifecycleHelper
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class InitActivity : BaseMVVMActivity<InitViewModel, ActivityInitBinding>() {

    override val binding: ActivityInitBinding get() {
        return mBinding
    }

    /**
     * Lazy, so the overridden binding getter returns the same inflated instance every time.
     */
    private val mBinding by lazy { ActivityInitBinding.inflate(layoutInflater) }
    override val mViewModel: InitViewModel by viewModel()

    override fun initStatusBar() {
        setFullStatuesBar()
    }

    override fun initListener() {
        super.initListener()
        initAgreeOpen()
        // lauchAdBean is only filled after getLauchAd runs in initAgreeOpen, so the ad is shown
        // only once agreement is true.
        mViewModel.lauchAdBean.observe(this) { ad ->
            initAd(ad)
        }
    }

    /**
     * Set before leaving the screen; the five-second timer reads it so it does not call jump a
     * second time.
     */
    var isFinishA = false

    private fun initAgreeOpen() {
        mViewModel.isAgreeViewModel.observe(this) { isAgree ->
            UIUtilsSl.post {
                if (isAgree!!) {
                    // Agreement setup runs first, then the launch ad is requested; its result
                    // comes back through lauchAdBean.
                    MyApplication.mContext.doInitAgree()
                    AppUtils.agreeOpen()
                    MyApplication.mContext.isAgreeOpen = true
                    mViewModel.getLauchAd()
                } else {
                    AppYsTsHolder(mContext, mViewModel).data = "https://www.app.example//static/tips.html"
                }
            }
        }
    }

    fun jump() {
        isFinishA = true
        MainActivity.goHere()
    }

    override fun onStop() {
        super.onStop()
        // Finishes only when another activity is on top and agreement is true, so a backgrounded
        // screen still waiting for agreement is kept.
        if (ActivityLifecycleHelper.getLatestActivity() != this && mViewModel.isAgreeViewModel.value == true) {
            finish()
        }
    }

    private fun initAd(ad: AdBean?) {
        binding.tvCancel.visibility = if (ad?.image_url.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.iv.visibility = if (ad?.image_url.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!ad?.image_url.isNullOrEmpty()) {
            val showWidth = UIUtilsSl.getScreenWidth()
            // Posting waits for layout so iv.height is measured; the isFinishing check skips the
            // work if the screen is already closing.
            binding.iv.post {
                if (isFinishing) {
                    return@post
                }
                // With a screen width of 1080, showHeight is 1920 and the threshold is 1920 - 300
                // = 1620. If iv height minus 100dp is at least 1620, rlLoc is shown and iv is set
                // to that height; otherwise rlLoc is hidden.
                val showHeight = showWidth * 1920 / 1080
                val pigHeight = binding.iv.height - 100.dp
                if (pigHeight >= showHeight - 300 * showWidth / 1080) {
                    binding.rlLoc.visibility = View.VISIBLE
                    binding.iv.layoutParams.height = pigHeight
                } else {
                    binding.rlLoc.visibility = View.GONE
                }
                binding.tvCancel.setOnClickListener {
                    jump()
                }
                try {
                    Glide.with(this)
                        .load(ad?.image_url)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // A failed image load skips the ad; returning false leaves Glide's
                                // own failure handling for the target in place.
                                jump()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The cancel and detail buttons become visible only once the image
                                // is ready; the view changes are switched to the main thread.
                                mViewModel.launch {
                                    withContext(Dispatchers.Main) {
                                        binding.tvCancel.visibility = View.VISIBLE
                                        binding.tvGoDetail.visibility = View.VISIBLE
                                    }
                                }
                                return false
                            }
                        })
                        .into(binding.iv)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.tvGoDetail.setOnClickListener {
                    isFinishA = true
                    goWeb(ad?.item_url)
                }
            }
            // Leave the ad screen automatically after five seconds
            mViewModel.launch {
                delay(5 * 1000)
                // Skips jumping if the user already left through cancel or detail, or a failed
                // load already jumped.
                if (!isFinishA) {
                    jump()
                }
            }
        } else {
            // A null ad or an empty image URL goes straight to the main screen.
            jump()
        }
    }

}
