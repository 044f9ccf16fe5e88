/*
 * Full-screen player control layer on top of ShortVodControllerBase. It points the inherited
 * fields (time texts, seek bar, loading bar, gesture layouts) at its own views and forwards button
 * and menu callbacks to mVodController. Key-frame descriptions from updateKeyFrameDescInfos become
 * seek-bar points each time show runs. Clicking a point shows a caption placed above it, and
 * clicking the caption seeks to that frame and resumes. updatePlayState swaps the play/pause icon
 * and either schedules the auto-hide or cancels it and keeps the controls up.
 */
package com.valvoza.module.wzsp.view.shortplay

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tencent.liteav.demo.play.bean.TCPlayKeyFrameDescInfo
import com.tencent.liteav.demo.play.net.LogReport
import com.tencent.liteav.demo.play.utils.TCTimeUtils
import com.tencent.liteav.demo.play.view.TCVideoQulity
import com.tencent.liteav.demo.play.view.TCVodMoreView
import com.tencent.liteav.demo.play.view.TCVodQualityView
import com.valvoza.module.wzsp.R
import com.valvoza.module.wzsp.databinding.ShortVodControllerLargeBinding
import com.valvoza.module.wzsp.view.shortplay.ShortPointSeekBar.PointParams
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

/**
 * 全屏控制层
 */
class ShortVodControllerLarge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShortVodControllerBase(
    context, attrs, defStyleAttr
),
    TCVodMoreView.Callback,
    TCVodQualityView.Callback,
    ShortPointSeekBar.OnSeekBarPointClickListener {

    companion object {
        private const val TAG = "ShortVodControllerLarge"
    }

    val binding: ShortVodControllerLargeBinding by ViewBindingDelegate(
        ShortVodControllerLargeBinding::class.java,
        this@ShortVodControllerLarge
    )
    /**
     * Index into mTXPlayKeyFrameDescInfos of the last clicked seek-bar point; -1 until a point is
     * clicked.
     */
    private var mSelectedPos = -1
    /**
     * Set by updateKeyFrameDescInfos; show reads it to place the points, and the point and caption
     * click handlers read it by index.
     */
    private var mTXPlayKeyFrameDescInfos: List<TCPlayKeyFrameDescInfo>? = null

    init {
        initViews(context)
    }

    override fun onShow() {
        binding.rlFull.visibility = VISIBLE
    }

    override fun onHide() {
        binding.rlFull.visibility = GONE
    }

    fun onBack() {
        mVodController?.onBackPress(2)
    }


    private fun initViews(context: Context) {

        // These assignments point the inherited base-class fields at this layout's views, so
        // shared base logic updates them.
        mTvCurrent = binding.tvCurrent
        mTvDuration = binding.tvDuration
        mSeekBarProgress = binding.seekbarProgressF
        mSeekBarProgress?.progress = 0
        mSeekBarProgress?.setOnPointClickListener(this)
        // This controller receives both the point clicks (onSeekBarPointClick) and the seek-bar
        // change events through its inherited listener implementation.
        mSeekBarProgress?.setOnSeekBarChangeListener(this)
        mPbLiveLoading = binding.pbLive
        binding.largeTvVttText.setOnClickListener {
            // Seeks to the selected key frame's time, or 0 when no list is set. It then resumes,
            // hides the caption and calls updateReplay(false). The Float time is truncated, so
            // 12.7 becomes 12.
            var time = 0f
            if (mTXPlayKeyFrameDescInfos != null) {
                val selectedInfo = mTXPlayKeyFrameDescInfos!![mSelectedPos]
                time = selectedInfo.time
            }
            mVodController?.seekTo(time.toInt())
            mVodController?.resume()
            binding.largeTvVttText.visibility = GONE
            updateReplay(false)
        }
        mGestureVolumeBrightnessProgressLayout = binding.gestureProgress
        mGestureVideoProgressLayout = binding.videoProgressLayout
        binding.ivPlayF.setOnClickListener { v: View? ->
            mVodController?.tj(if (mVodController!!.isPlaying) "暂停" else "播放")
            changePlayState()
        }
        binding.ivPause.setOnClickListener { v: View? ->
            mVodController?.tj(if (mVodController!!.isPlaying) "暂停" else "播放")
            changePlayState()
        }
    }

    fun backToLive() {
        mVodController?.resumeLive()
    }

    fun updatePlayState(isStart: Boolean, isEnd: Boolean = false) {
        // 修改播放按钮状态
        if (isStart) {
            binding.ivPlayF.setImageResource(R.drawable.vedio_menu_pause)
            // Auto-hide and forced show only apply while the controller is visible and attached to
            // a parent.
            if (visibility == VISIBLE && parent != null) {
                startHideViewRunnable()
            }
        } else {
            binding.ivPlayF.setImageResource(R.drawable.vedio_menu_play)
            if (visibility == VISIBLE && parent != null) {
                // When paused, the pending auto-hide is cancelled and the controls are shown so
                // they stay on screen.
                handler.removeCallbacks(mHideViewRunnable!!)
                show()
            }
        }
    }

    override fun onSeekBarPointClick(v: View?, pos: Int) {
        //显示完3秒后隐藏控制栏
        if (mHideViewRunnable != null) {
            handler.removeCallbacks(mHideViewRunnable!!)
            handler.postDelayed(mHideViewRunnable!!, 3000L)
        }
        if (mTXPlayKeyFrameDescInfos != null) {
            LogReport.getInstance().uploadLogs("player_point", 0, 0)
            // Stored so that a later caption click seeks to this frame.
            mSelectedPos = pos
            if (v != null) {
                // Posting defers the work until the point view is laid out, so getLocationInWindow
                // reports its real x.
                v.post {
                    val location = IntArray(2)
                    v.getLocationInWindow(location)
                    val xInWindow: Int = location[0]
                    val info = mTXPlayKeyFrameDescInfos!![pos]
                    val frameStr = info.content
                    binding.largeTvVttText.text =
                        TCTimeUtils.formattedTime(info.time.toLong()) + " " + frameStr
                    binding.largeTvVttText.visibility = VISIBLE
                    adjustVttTextViewPos(xInWindow)
                }
            }
        }
    }

    fun updateKeyFrameDescInfos(infos: List<TCPlayKeyFrameDescInfo>?) {
        mTXPlayKeyFrameDescInfos = infos
    }

    private fun adjustVttTextViewPos(viewX: Int) {
        // Posting waits for the caption to be measured with its new text, so width matches it.
        binding.largeTvVttText.post {
            val w: Int = binding.largeTvVttText.width
            // Centres the caption on the point, then clamps it to the screen. Example: viewX 100
            // with w 300 gives -50, clamped to 0. viewX 1000 with w 300 on a 1080 screen gives
            // 850, and 850+300 exceeds 1080, so the margin becomes 780.
            val lefMargin = (viewX - w / 2)
            val params = binding.largeTvVttText.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = lefMargin

            // 防止超出屏幕左边
            if (lefMargin < 0) {
                params.leftMargin = 0
            }
            //防止超出屏幕右边
            if (lefMargin + w > screenWidth) {
                params.leftMargin = screenWidth - w
            }

            binding.largeTvVttText.layoutParams = params
        }
    }

    /**
     * Display width in pixels, used as the right bound when clamping the caption.
     */
    private val screenWidth: Int
        private get() {
            val dm = resources.displayMetrics
            return dm.widthPixels
        }

    override fun updatePlayType(playType: Int) {
        super.updatePlayType(playType)
    }

    override fun show() {
        super.show()
        // The list is rebuilt on every show, so the points follow the current duration and
        // seek-bar max.
        val list: MutableList<PointParams> = ArrayList()
        if (mTXPlayKeyFrameDescInfos != null && mVodController != null && mSeekBarProgress != null) {
            for (info in mTXPlayKeyFrameDescInfos!!) {
                val timeS = info.time
                val duration: Float = mVodController!!.duration.toFloat()
                // Frame time over total duration, scaled to the seek-bar max. Example: time 30,
                // duration 120, max 100 gives 0.25 × 100 = 25. A zero duration gives an infinite
                // or NaN ratio, which toInt maps to Int.MAX_VALUE or 0.
                val ratio = timeS / duration
                val pos = (ratio * mSeekBarProgress!!.max).toInt()
                list.add(PointParams(pos, Color.WHITE))
            }
        }
        // This call always runs, so a missing list, controller or seek bar sets an empty list and
        // clears earlier points.
        mSeekBarProgress?.setPointList(list)
    }

    override fun onQualitySelect(quality: TCVideoQulity) {
        // Menu and quality callbacks are passed to mVodController unchanged and do nothing when it
        // is null.
        mVodController?.onQualitySelect(quality)
    }

    fun updateVideoQulity(videoQulity: TCVideoQulity) {
        // Only stores the quality in the inherited field; no view is updated here.
        mDefaultVideoQuality = videoQulity
    }

    override fun onSpeedChange(speedLevel: Float) {
        mVodController?.onSpeedChange(speedLevel)
    }

    override fun onMirrorChange(isMirror: Boolean) {
        mVodController?.onMirrorChange(isMirror)
    }

    override fun onHWAcceleration(isAccelerate: Boolean) {
        mVodController?.onHWAcceleration(isAccelerate)
    }

    override fun onToggleControllerView() {
        super.onToggleControllerView()
    }

}
