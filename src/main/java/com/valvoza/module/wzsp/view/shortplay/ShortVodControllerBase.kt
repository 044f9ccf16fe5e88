package com.valvoza.module.wzsp.view.shortplay

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.liteav.demo.play.utils.TCTimeUtils
import com.tencent.liteav.demo.play.view.TCVideoQulity
import com.tencent.liteav.demo.play.view.TCVolumeBrightnessProgressLayout

/**
 * 播放控制层基类：shows and hides the controls, follows the play progress on the seek bar,
 * seeks when the bar is dragged and turns taps into play/pause or show/hide. The player itself
 * is reached only through [VodController].
 */
abstract class ShortVodControllerBase @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ShortPointSeekBar.OnSeekBarChangeListener {

    /**
     * 播放器控制接口，由播放器 View 实现。playMode: 1 窗口, 2 全屏, 3 退出; times in seconds.
     */
    abstract class VodController {
        abstract fun onRequestPlayMode(requestPlayMode: Int)
        abstract fun onSpeedChange(speedLevel: Float)
        abstract fun onMirrorChange(isMirror: Boolean)
        abstract fun onHWAcceleration(isAccelerate: Boolean)
        abstract fun onFloatUpdate(x: Int, y: Int)
        abstract fun onReplay()
        abstract fun onShare(view: View)
        abstract fun onBackPress(playMode: Int)
        abstract fun onSnapshot()
        abstract fun onQualitySelect(quality: TCVideoQulity)
        abstract fun resumeLive()

        /** 统计：tag names the user action, e.g. "播放" or "暂停". */
        abstract fun tj(tag: String)
        abstract fun onDanmuku(on: Boolean)
        abstract fun resume()
        abstract fun pause()
        abstract fun getDuration(): Float
        abstract fun getCurrentPlaybackTime(): Float
        abstract fun seekTo(pos: Int)
        abstract fun isPlaying(): Boolean

        /** Property forms of [isPlaying] and [getDuration] for callers that read them as values. */
        @get:JvmName("isPlayingValue")
        val isPlaying: Boolean get() = isPlaying()

        @get:JvmName("durationValue")
        val duration: Float get() = getDuration()
    }

    protected var mVodController: VodController? = null

    /** Hides the controls a while after they were shown; a subclass may set it null to keep them. */
    protected var mHideViewRunnable: Runnable? = Runnable { hide() }
    protected var mSeekBarProgress: ShortPointSeekBar? = null
    protected var mPbLiveLoading: ProgressBar? = null
    protected var mGestureVideoProgressLayout: ShortVideoProgressLayout? = null
    protected var mGestureVolumeBrightnessProgressLayout: TCVolumeBrightnessProgressLayout? = null
    protected var mTvCurrent: TextView? = null
    protected var mTvDuration: TextView? = null
    protected var mDefaultVideoQuality: TCVideoQulity? = null

    /**
     * true: a single tap shows or hides the controls; false: a single tap pauses or resumes.
     */
    open var needPlayShow: Boolean = true

    var isShowing = false
        private set

    private var mIsReplay = false
    private var mIsDragging = false
    private var mVideoQualityList: List<TCVideoQulity>? = null
    private var mOnDoubleTapListener: ((MotionEvent) -> Unit)? = null

    private val mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (needPlayShow) onToggleControllerView() else changePlayState()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            mOnDoubleTapListener?.invoke(e)
            return true
        }
    })

    abstract fun onShow()

    abstract fun onHide()

    fun setVodController(vodController: VodController?) {
        mVodController = vodController
    }

    fun setOnDoubleTapListener(listener: ((MotionEvent) -> Unit)?) {
        mOnDoubleTapListener = listener
    }

    fun setVideoQualityList(list: List<TCVideoQulity>) {
        mVideoQualityList = list
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(event)
        return true
    }

    open fun show() {
        isShowing = true
        onShow()
    }

    open fun hide() {
        isShowing = false
        onHide()
    }

    open fun onToggleControllerView() {
        if (isShowing) {
            hide()
        } else {
            show()
            startHideViewRunnable()
        }
    }

    /**
     * Restarts the 3 s countdown after which the controls hide.
     */
    fun startHideViewRunnable() {
        mHideViewRunnable?.let {
            removeCallbacks(it)
            postDelayed(it, 3000L)
        }
    }

    /**
     * At the end of the video this replays it, otherwise it toggles pause and play.
     */
    fun changePlayState() {
        val controller = mVodController ?: return
        when {
            mIsReplay -> controller.onReplay()
            controller.isPlaying() -> controller.pause()
            else -> controller.resume()
        }
    }

    fun updateReplay(replay: Boolean) {
        mIsReplay = replay
    }

    /**
     * 1 点播, 2 直播: a live stream has no position to seek to, so the bar is hidden.
     */
    open fun updatePlayType(playType: Int) {
        mSeekBarProgress?.visibility = if (playType == 2) GONE else VISIBLE
    }

    /**
     * Times are in seconds. While the bar is dragged it keeps the user's position.
     */
    fun updateVideoProgress(current: Long, duration: Long) {
        mTvCurrent?.text = TCTimeUtils.formattedTime(current)
        mTvDuration?.text = TCTimeUtils.formattedTime(duration)
        if (mIsDragging) return
        mSeekBarProgress?.let {
            it.progress = if (duration > 0) (current * it.max / duration).toInt() else 0
        }
    }

    fun updateLiveLoadingState(loading: Boolean) {
        mPbLiveLoading?.visibility = if (loading) VISIBLE else GONE
    }

    fun release() {
        mHideViewRunnable?.let { removeCallbacks(it) }
    }

    /** The bar position as seconds of the video. */
    private fun progressToSeconds(seekBar: ShortPointSeekBar, progress: Int): Int {
        val duration = mVodController?.getDuration() ?: 0f
        return (duration * progress / seekBar.max).toInt()
    }

    override fun onProgressChanged(seekBar: ShortPointSeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val current = TCTimeUtils.formattedTime(progressToSeconds(seekBar, progress).toLong())
        val total = TCTimeUtils.formattedTime((mVodController?.getDuration() ?: 0f).toLong())
        mTvCurrent?.text = current
        mGestureVideoProgressLayout?.apply {
            setTimeText(current, total)
            show()
        }
    }

    override fun onStartTrackingTouch(seekBar: ShortPointSeekBar) {
        mIsDragging = true
        mHideViewRunnable?.let { removeCallbacks(it) }
    }

    override fun onStopTrackingTouch(seekBar: ShortPointSeekBar) {
        mIsDragging = false
        mVodController?.seekTo(progressToSeconds(seekBar, seekBar.progress))
        startHideViewRunnable()
    }
}
