/*
 * Shows one video in a player whose height is 16:9 of the screen width, with a cover image above
 * it, using the video and cover paths passed in the launch bundle. goHere starts the screen only
 * after a login check, and initView sizes the views, loads the cover, builds the player and starts
 * playback at once. Rotation handling stays off until the video is prepared. isPlay and isPause,
 * set by the player callback and the lifecycle methods, decide whether the player is released on
 * destroy and whether configuration changes reach it.
 */
package com.valvoza.bbsc.main.activity

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.isLoginTo
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import com.valvoza.bbsc.R
import com.valvoza.uilibrary.databinding.ActivityZcDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage

class ZcDetailActivity : BaseMVVMActivity<NomorlViewModel, ActivityZcDetailBinding>() {
    override fun initStatusBar() {
        ImmersionBar.with(mContext as Activity).statusBarColor(R.color.black)
            .statusBarDarkFont(false, 0.0f).init()
    }

    /**
     * Set in onPause and cleared in onResume, so configuration changes reach the player only while
     * the screen is in the foreground.
     */
    var isPause = false
    /**
     * Becomes true only in onPrepared, so a player that never prepared is not released in
     * onDestroy.
     */
    var isPlay = false
    var orientationUtils: OrientationUtils? = null

    /**
     * A missing or non-String extra gives an empty string rather than null.
     */
    val mVideoPath: String by lazy {
        intent?.extras?.get("mVideoPath") as? String ?: ""
    }
    val mCoverImagePath: String by lazy {
        intent?.extras?.get("mCoverImagePath") as? String ?: ""
    }

    companion object {
        fun goHere(mVideoPath: String, mCoverImagePath: String?) {
            // Starts nothing when isLoginTo returns false.
            if (!isLoginTo()) return
            val bundle = Bundle()
            bundle.putString("mVideoPath", mVideoPath)
            bundle.putString("mCoverImagePath", mCoverImagePath)
            UIUtilsSl.startActivity(ZcDetailActivity::class.java, bundle)
        }
    }

    override val binding: ActivityZcDetailBinding by lazy {
        ActivityZcDetailBinding.inflate(layoutInflater)
    }

    override val mViewModel: NomorlViewModel by viewModel()

    override fun initView() {
        // Both views share nHeight, e.g. a 1080 px wide screen gives 1080 * 9 / 16 = 607 px after
        // integer division.
        binding.vPv.layoutParams.height = nHeight
        binding.ivT.layoutParams.height = nHeight

        if (mCoverImagePath.isNotEmpty()) {
            loadImage(mCoverImagePath, binding.ivT, CenterCrop())
        }

        initPlayView()
    }

    fun initPlayView(){

        orientationUtils = OrientationUtils(this, binding.vPv)
        // Kept off until onPrepared turns it on, so device rotation does nothing before the video
        // is ready.
        orientationUtils?.setEnable(false)

        // While the player is locked, the lock listener below turns rotation handling off and
        // turns it back on when unlocked.
        GSYVideoOptionBuilder()
            .setThumbImageView(binding.ivT)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(mVideoPath)
            .setCacheWithPlay(false)
            .setStartAfterPrepared(true)
            .setVideoTitle("测试视频")
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    orientationUtils?.setEnable(true)
                    isPlay = true
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    Debuger.printfError("***** onQuitFullscreen **** " + objects[0])
                    Debuger.printfError("***** onQuitFullscreen **** " + objects[1])
                    orientationUtils?.backToProtVideo()
                }
            }).setLockClickListener { _, lock ->
                orientationUtils?.setEnable(!lock)
            }.build(binding.vPv)

        binding.vPv.setMapHeadData(hashMapOf("allowCrossProtocolRedirects" to "true"))

        binding.ivFull.setOnClickListener {
            orientationUtils?.resolveByClick()
            binding.vPv.startWindowFullscreen(this, true, true)
        }

        // Simulates a tap on the start button so playback begins without user input.
        binding.vPv.startButton.performClick()

    }

    // Player height for a 16:9 frame at full screen width
    val nHeight by lazy{   UIUtilsSl.getScreenWidth() * 9 / 16}

    override fun onBackPressed() {
        // The player returns to portrait first, and a back press that leaves window fullscreen is
        // consumed there without closing the screen.
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        binding.vPv.currentPlayer.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        binding.vPv.currentPlayer.onVideoResume(false)
        super.onResume()
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player only if it reached onPrepared.
        if (isPlay) {
            binding.vPv.currentPlayer.release()
        }
        orientationUtils?.releaseListener()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Changes are forwarded only while playing and not paused, so rotation while in the
        // background is ignored.
        if (isPlay && !isPause) {
            binding.vPv.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }
}
