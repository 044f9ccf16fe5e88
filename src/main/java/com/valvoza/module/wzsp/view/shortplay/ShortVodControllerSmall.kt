/*
 * Acts as the compact on-screen controller for short video playback, handing its seek bar, loading
 * indicator and gesture progress views to the base class so the shared listener logic drives them.
 * The bar has two resting styles: a thin 54dp bar with no thumb, and a 60dp bar with a 6dp thumb.
 * The current style is recorded in seekbarSize. While the user drags, the bar grows to 70dp and
 * the controls are hidden. On release, the style recorded in seekbarSize is put back.
 */
package com.valvoza.module.wzsp.view.shortplay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.freddy.silhouette.ext.getDp
import com.tencent.liteav.basic.log.TXCLog
import com.valvoza.module.wzsp.R
import com.valvoza.module.wzsp.databinding.ShortVodControllerSmallBinding
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

class ShortVodControllerSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShortVodControllerBase(context, attrs, defStyleAttr) {

    val binding: ShortVodControllerSmallBinding by ViewBindingDelegate(
        ShortVodControllerSmallBinding::class.java,
        this
    )
    /**
     * Holds 0 until updatePlayState first runs, then 54 or 60. It works as a guard against
     * reapplying the same style and as the record onStopTrackingTouch restores from.
     */
    var seekbarSize = 0

    override var needPlayShow: Boolean = false

    init {
        // Cleared before initViews, so the base class sees no hide runnable from this controller.
        mHideViewRunnable = null
        initViews()
    }

    override fun onShow() {
        binding.rlNomorl.visibility = VISIBLE
    }

    override fun onHide() {
        binding.rlNomorl.visibility = GONE
    }

    private fun initViews() {
        // The progress range is fixed at 0 to 100, and this view becomes the base class listener
        // target.
        mSeekBarProgress = binding.seekbarProgress
        mSeekBarProgress!!.progress = 0
        mSeekBarProgress!!.max = 100
        mPbLiveLoading = binding.pbLive
        mSeekBarProgress!!.setOnSeekBarChangeListener(this)

        mGestureVideoProgressLayout = binding.videoProgressLayout

        //全屏
        binding.llToFull.setOnClickListener { fullScreen() }
    }

    override fun onProgressChanged(seekBar: ShortPointSeekBar, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
    }

    /**
     * Hiding first leaves only the enlarged 70dp bar and its 12dp thumb visible while dragging.
     */
    override fun onStartTrackingTouch(seekBar: ShortPointSeekBar) {
        super.onStartTrackingTouch(seekBar)
        hide()
        binding.seekbarProgress.setThumbDrawable(
            context.resources.getDrawable(R.drawable.vedio_thumb_v),
            12.getDp().toFloat()
        )
        binding.seekbarProgress.layoutParams.height = 70.getDp()
    }

    override fun onStopTrackingTouch(seekBar: ShortPointSeekBar) {
        super.onStopTrackingTouch(seekBar)
        show()

        //还原样式
        if (seekbarSize == 60) {
            binding.seekbarProgress.setThumbDrawable(
                context.resources.getDrawable(R.drawable.vedio_thumb_r),
                6.getDp().toFloat()
            )
            binding.seekbarProgress.layoutParams.height = 60.getDp()
        } else {
            binding.seekbarProgress.setThumbDrawable(
                null,
                1.getDp().toFloat()
            )
            binding.seekbarProgress.layoutParams.height = 54.getDp()
        }
    }


    private fun backToLive() {
        mVodController?.resumeLive()
    }

    private fun onBack() {
        mVodController?.onBackPress(1)
    }

    private fun onShare(view: View) {
        TXCLog.e(TAG, "onShare");
        mVodController?.onShare(view)
    }

    /**
     * 切换到全屏
     */
    private fun fullScreen() {
        //切换到全屏
        mVodController?.onRequestPlayMode(2)
    }

    /**
     * Start or end selects the thin style, otherwise the thumbed one. For example,
     * updatePlayState(false) with seekbarSize 54 sets 60, a 6dp thumb and 60dp height; repeating
     * that call returns early.
     */
    fun updatePlayState(isStart: Boolean, isEnd: Boolean = false) {
        if (isStart || isEnd) {
            if (seekbarSize == 54) {
                return
            }

            //变换样式
            seekbarSize = 54
            binding.seekbarProgress.setThumbDrawable(
                null,
                1.getDp().toFloat()
            )
            binding.seekbarProgress.layoutParams.height = 54.getDp()
        } else {
            if (seekbarSize == 60) {
                return
            }

            //还原样式
            seekbarSize = 60
            binding.seekbarProgress.setThumbDrawable(
                context.resources.getDrawable(R.drawable.vedio_thumb_r),
                6.getDp().toFloat()
            )
            binding.seekbarProgress.layoutParams.height = 60.getDp()
        }
    }

    companion object {
        private const val TAG = "ShortVodControllerSmall"
    }

}
