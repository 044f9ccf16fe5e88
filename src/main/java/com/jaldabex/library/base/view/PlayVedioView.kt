package com.jaldabex.library.base.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.jaldabex.library.base.R
import com.jaldabex.library.base.databinding.LayoutPicVedioBroswerBinding
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import java.lang.ref.WeakReference
import tools.shenle.slbaseandroid.baseinterface.BaseCallBack
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

/**
 * Plays one video source, either on-demand through TXVodPlayer or live through TXLivePlayer,
 * inside the bound TXCloudVideoView, and shows a cover image until frames arrive. The three flags
 * mVideoPlay, mVideoPause and mAutoPause together decide whether the play button, visibility
 * changes and lifecycle calls pause, resume or start playback.
 */
class PlayVedioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), ITXVodPlayListener, ITXLivePlayListener {
    init {
        setBackgroundColor(UIUtilsSl.getColor(R.color.black))
    }

    /**
     * The binding is created from this view and gives access to the video view, cover image, play
     * and voice buttons and progress bar used throughout.
     */
    val binding: LayoutPicVedioBroswerBinding by ViewBindingDelegate(LayoutPicVedioBroswerBinding::class.java, this)
    /**
     * Receives true whenever playback starts or resumes and false whenever it is paused or
     * stopped.
     */
    var callBack: BaseCallBack? = null

    /**
     * Read when a player is created and toggled by the voice button, which also pushes the new
     * value to the active player.
     */
    var isMute: Boolean = false // 是否静音

    /**
     * 设置视频播放器响应监听
     */
    fun setPlayListener(callBack: BaseCallBack) {
        this.callBack = callBack
    }

    val tXCloudVideoView: TXCloudVideoView
        get() = binding.videoView

    private var mVodPlayer: TXVodPlayer? = null // 点播
    private var mLivePlayer: TXLivePlayer? = null // 直播

    private var mVodPlayConfig: TXVodPlayConfig? = null

    private var mVideoPath: String? = null

    /**
     * Set only by an explicit pause, either the play button or onPause; onResume refuses to resume
     * while it is true.
     */
    var mVideoPause: Boolean = false

    /**
     * True only after startPlay got a zero result and until stopPlay; while false, the play button
     * starts playback instead of toggling pause.
     */
    var mVideoPlay: Boolean = false

    /**
     * 是否因不可见而自动暂停
     */
    var mAutoPause: Boolean = false

    /**
     * Creates each player lazily, at most once, reading render mode and hardware decoding from the
     * shared SuperPlayerGlobalConfig. The button listeners are installed only at creation, and
     * each setOnClickListener replaces the previous one, so the voice button controls whichever
     * player was created last.
     */
    private fun initVedioPlay(isLive: Boolean) {
        if (isLive) {
            if (null == mLivePlayer) {
                mLivePlayer = TXLivePlayer(context)
                val mCurrentRenderMode: Int
                val mEnableHWDecode: Boolean
                val config = SuperPlayerGlobalConfig.getInstance()
                mCurrentRenderMode = config.renderMode
                mEnableHWDecode = config.enableHWAcceleration

                //创建player配置
                val livePlayConfig = TXLivePlayConfig()
                // Minimum and maximum cache time are given the same value.
                livePlayConfig.setAutoAdjustCacheTime(true)
                livePlayConfig.setMaxAutoAdjustCacheTime(2f)
                livePlayConfig.setMinAutoAdjustCacheTime(2f)

                binding.ivPlay.setOnClickListener {
                    onPlay()
                }
                binding.ivVoice.setOnClickListener {
                    isMute = !isMute
                    binding.ivVoice.setImageResource(if (isMute) R.drawable.voice_close else R.drawable.voice_open)
                    mLivePlayer?.setMute(isMute)
                }

                // The player is not bound to the video view here; startPlay attaches it just
                // before playback begins.
                mLivePlayer!!.setConfig(livePlayConfig)
                mLivePlayer!!.setRenderMode(mCurrentRenderMode)
                mLivePlayer!!.setMute(isMute)
                mLivePlayer!!.setPlayListener(this)
                mLivePlayer!!.enableHardwareDecode(mEnableHWDecode)
            }
        } else {
            if (null == mVodPlayer) {
                mVodPlayer = TXVodPlayer(context) // 视频播放器
                val mCurrentRenderMode: Int
                val mEnableHWDecode: Boolean
                val config = SuperPlayerGlobalConfig.getInstance()
                mCurrentRenderMode = config.renderMode
                mEnableHWDecode = config.enableHWAcceleration

                //创建player配置
                mVodPlayConfig = TXVodPlayConfig()

                // 播放按钮点击
                binding.ivPlay.setOnClickListener {
                    onPlay()
                }
                binding.ivVoice.setOnClickListener {
                    isMute = !isMute
                    binding.ivVoice.setImageResource(if (isMute) R.drawable.voice_close else R.drawable.voice_open)
                    mVodPlayer?.setMute(isMute)
                }

                mVodPlayer!!.setConfig(mVodPlayConfig)
                mVodPlayer!!.setRenderMode(mCurrentRenderMode)
                mVodPlayer!!.setMute(isMute)
                // With auto play on, the on-demand player starts as soon as startPlay hands it the
                // path.
                mVodPlayer!!.setAutoPlay(true) // 开启自动播放
                mVodPlayer!!.setVodListener(this)
                mVodPlayer!!.enableHardwareDecode(mEnableHWDecode)
            }
        }
    }

    /**
     * Stores the path and prepares the player but does not start playback; startPlay must be
     * called afterwards.
     */
    fun setPath(
        mVideoPath: String?,
        mCoverImagePath: String?,
        isLocate: Boolean = false,
        isLive: Boolean = false,
    ) {
        // A repeated path returns before any setup. Because the stored path starts as null, a
        // first call with a null path also returns here and creates no player.
        if (mVideoPath == this.mVideoPath) {
            //如果地址没变-说明加载过
            return
        }
        initVedioPlay(isLive)
        this.mVideoPath = mVideoPath // 记录当前地址，相同地址再次调用时直接返回，避免多次加载
        // A live stream with no cover has no local file to take a frame from, so the cover view is
        // hidden instead.
        if (isLive && UIUtilsSl.isEmpty(mCoverImagePath)) {
            binding.iv.visibility = GONE
            return;
        }

        val iv: ImageView? = WeakReference(binding.iv).get()
        if (!UIUtilsSl.isEmpty(mCoverImagePath) && !isLocate) {
            if (iv != null) {
                loadImage(
                    mCoverImagePath,
                    iv,
                    CenterCrop()
                )
            }
        } else {
            var uri: Uri = Uri.parse("file://" + mVideoPath)
            if (iv != null) {
                loadImage(uri, iv);
            }
        }
    }

    fun showCoverImage() {
        binding.iv.visibility = VISIBLE
    }

    /**
     * The last frame is cleared first, and the video view is torn down only after the players are
     * stopped.
     */
    fun onDestroy() {
        stopPlay(true)
        binding.videoView.onDestroy()
        binding.videoView.removeVideoView()
    }

    // 播放暂停
    fun onPlay() {
        // The first press starts playback. Later presses toggle between pausing and resuming both
        // players, and only the one that exists reacts.
        if (mVideoPlay) {
            if (mVideoPause) {
                mVodPlayer?.resume()
                mLivePlayer?.resume()
                binding.ivPlay.setImageResource(R.drawable.stop)
                // Image alpha runs from 0 to 255, so while playing the stop icon is fully
                // transparent, and when paused the play icon is partly visible at 100.
                binding.ivPlay.imageAlpha = 0
                mVideoPause = false
                callBack?.onCallBack(true)
            } else {
                mVodPlayer?.pause()
                mLivePlayer?.pause()
                binding.ivPlay.setImageResource(R.drawable.play)
                binding.ivPlay.imageAlpha = 100
                mVideoPause = true
                callBack?.onCallBack(false)
            }
        } else {
            startPlay()
        }
    }

    // 开始播放
    fun startPlay(): Boolean {
        // The callback and button are switched to the playing state before the result is known and
        // are reverted below if starting fails.
        callBack?.onCallBack(true)
        binding.ivPlay.setImageResource(R.drawable.stop)
        binding.ivPlay.imageAlpha = 0
        // The listener is registered again because stopPlay removes it. If both players exist,
        // only the on-demand one is attached and started.
        if (mVodPlayer != null) {
            mVodPlayer?.setPlayerView(binding.videoView)
            mVodPlayer?.setVodListener(this)
        } else {
            mLivePlayer?.setPlayerView(binding.videoView)
            mLivePlayer?.setPlayListener(this)
        }
        binding.pb.visibility = VISIBLE
        // The elvis operator falls back to the live player only when there is no on-demand player;
        // with neither, result stays null and counts as failure.
        val result: Int? =
            mVodPlayer?.startPlay(mVideoPath) ?: // 点播
            mLivePlayer?.startPlay(mVideoPath, 2)
        var isSuccess = (null != result && result == 0)
        return if (isSuccess) {
            mVideoPlay = true
            isSuccess
        } else {
            binding.ivPlay.setImageResource(R.drawable.play)
            binding.ivPlay.imageAlpha = 100
            false
        }
    }

    /**
     * The listener is removed before stopping so no further events reach this view. The callback
     * can fire twice when both players exist.
     */
    fun stopPlay(clearLastFrame: Boolean) {
        if (mVodPlayer != null) {
            binding.ivPlay.setImageResource(R.drawable.play)
            binding.ivPlay.imageAlpha = 100
            mVodPlayer?.setVodListener(null)
            mVodPlayer?.stopPlay(clearLastFrame) // true代表清除最后一帧画面
            mVideoPlay = false
            callBack?.onCallBack(false)
        }
        if (mLivePlayer != null) {
            binding.ivPlay.setImageResource(R.drawable.play)
            binding.ivPlay.imageAlpha = 100
            mLivePlayer?.setPlayListener(null)
            mLivePlayer?.stopPlay(clearLastFrame)
            mVideoPlay = false
            callBack?.onCallBack(false)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Becoming visible resumes only auto-paused playback, and hiding pauses it without marking
        // it as a user pause.
        if (visibility == View.VISIBLE) {
            onResume()
        } else if (View.GONE == visibility || View.INVISIBLE == visibility) {
            onAutoPause()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onAutoPause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onResume()
    }

    /**
     * Acts as a user pause: it clears mAutoPause and sets mVideoPause, so later visibility or
     * attach events will not restart playback.
     */
    fun onPause() {
        if (binding.videoView.visibility == VISIBLE && mVideoPlay && !mVideoPause) {
            mAutoPause = false
            mVideoPause = true
            binding.ivPlay.setImageResource(R.drawable.play)
            binding.ivPlay.imageAlpha = 100
            binding.ivVoice.visibility = VISIBLE
            mVodPlayer?.pause()
            mLivePlayer?.pause()
            binding.videoView.onPause()
            callBack?.onCallBack(false)
        }
    }

    fun onAutoPause() {
        if (binding.videoView == null) return
        // The mAutoPause check keeps a second hide or detach from pausing again, and a user-paused
        // video is left untouched.
        if (binding.videoView.visibility == VISIBLE && mVideoPlay && !mAutoPause && !mVideoPause) {
            binding.ivPlay.setImageResource(R.drawable.play)
            binding.ivPlay.imageAlpha = 100
            binding.ivVoice.visibility = VISIBLE
            mVodPlayer?.pause()
            mLivePlayer?.pause()
            binding.videoView.onPause()
            mAutoPause = true
            callBack?.onCallBack(false)
        }
    }

    fun onResume() {
        // Resumes only what onAutoPause paused. For example, after the user pauses and the view is
        // hidden and shown again, mVideoPause stays true and nothing restarts.
        if (binding.videoView.visibility == VISIBLE && mVideoPlay && mAutoPause && !mVideoPause) {
            mVideoPause = false
            binding.ivPlay.setImageResource(R.drawable.stop)
            binding.ivPlay.imageAlpha = 0
            mVodPlayer?.resume()
            mLivePlayer?.resume()
            binding.videoView.onResume()
            mAutoPause = false
            callBack?.onCallBack(true)
        }
    }

    /**
     * 点播播放事件通知
     * @param player 点播对象
     * @param event 事件id
     * @param param 具体参数
     */
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
        // Receives events from the on-demand player only.
        binding.videoView.setLogText(null, param, event)
        // Every event except progress updates is written to the log.
        if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            LogUtils.d(
                "TXVodPlayer onPlayEvent event: " + event + ", " + param?.getString(
                    "EVT_MSG"
                )
            )
        }
        when (event) {
            TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                binding.pb.visibility = GONE
                // The cover is kept while paused, so it hides only once frames actually advance
                // during playback.
                if (!mVideoPause && !mAutoPause) {
                    if (binding.iv.isShown()) {
                        binding.iv.visibility = GONE
                    }
                }
            }
            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                // Seeking to zero and resuming makes on-demand videos loop without end.
                mVodPlayer?.seek(0)
                mVodPlayer?.resume()
            }
            TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                UIUtilsSl.showErr()
            }
            else -> {
            }
        }
        // Checked separately from the switch above; a loading event shows the spinner again until
        // the next progress event hides it.
        when (event) {
            TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                binding.pb?.visibility = VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Required by ITXVodPlayListener; network status is ignored.
     */
    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
    }

    /**
     * Receives events from the live player only. Begin, end and lag warnings all treat the stream
     * as showing frames and remove the spinner and cover.
     */
    override fun onPlayEvent(event: Int, param: Bundle?) {
        binding.videoView.setLogText(null, param, event)
        when (event) {
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN, TXLiveConstants.PLAY_EVT_PLAY_END, TXLiveConstants.PLAY_WARNING_VIDEO_PLAY_LAG -> {
                if (binding.pb.visibility == VISIBLE) {
                    binding.pb.visibility = GONE
                }
                if (binding.iv.visibility == VISIBLE) {
                    binding.iv.visibility = GONE
                }
            }
            TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                if (binding.pb.visibility == VISIBLE) {
                    binding.pb.visibility = GONE
                }
                if (!mVideoPause && !mAutoPause) {
                    if (binding.iv.isShown()) {
                        binding.iv.visibility = GONE
                    }
                }
            }
            // The spinner stays visible while the live player reconnects.
            TXLiveConstants.PLAY_WARNING_RECONNECT -> {
                binding.pb.visibility = VISIBLE
            }
            TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                if (binding.pb.visibility == VISIBLE) {
                    binding.pb.visibility = GONE
                }
                UIUtilsSl.showErr()
            }
            else -> {
            }
        }
    }

    /**
     * Required by ITXLivePlayListener; network status is ignored.
     */
    override fun onNetStatus(status: Bundle?) {
    }
}
